// Minecraft stand-in.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Button implements Widget {
    public boolean f_93623_ = true;
    private final int x, y, width, height;
    private final Component message;
    private final OnPress onPress;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        // An inactive button gets " (inactive)" added to its label, while Minecraft greys it out
        // instead.
        String label = message.text() + (f_93623_ ? "" : " (inactive)");
        Minecraft.m_91087_().font.m_92883_(poseStack, label, x + 4, y + 6, 0xFFFFFF);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (!f_93623_ || button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) {
            return false;
        }
        onPress.onPress(this);
        return true;
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
