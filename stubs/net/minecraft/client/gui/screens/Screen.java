// Minecraft stand-in.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.network.chat.Component;

public class Screen {
    public int f_96543_;
    public int f_96544_;
    public Font f_96547_;
    private final List<Widget> widgets = new ArrayList<>();

    protected Screen(Component title) {
    }

    public void init(Minecraft minecraft, int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = minecraft.font;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_86600_() {
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (Widget widget : widgets) widget.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    public void m_7333_(PoseStack poseStack) {
    }

    protected <T extends Widget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public boolean m_7043_() {
        return true;
    }

    public void mouseClicked(double mouseX, double mouseY, int button) {
        for (Widget widget : widgets) if (widget.m_6375_(mouseX, mouseY, button)) return;
    }

    public void charTyped(char c) {
        // Offers the char to each widget in turn until one takes it, while Minecraft sends it only
        // to the focused child.
        for (Widget widget : widgets) if (widget.charTyped(c)) return;
    }
}
