// Minecraft stand-in.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox implements Widget {
    private final Font font;
    private final int x, y;
    private String value = "";
    private int maxLength = 32;
    private String suggestion;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this.font = font;
        this.x = x;
        this.y = y;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
    }

    public void m_94167_(String suggestion) {
        this.suggestion = suggestion;
    }

    public void m_94182_(boolean bordered) {
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public String m_94155_() {
        return value;
    }

    @Override
    public boolean charTyped(char c) {
        // No focus is needed here, while Minecraft types only into a focused, editable box.
        if (value.length() >= maxLength) return false;
        value += c;
        if (responder != null) responder.accept(value);
        return true;
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        font.m_92883_(poseStack, value + (suggestion == null ? "" : suggestion), x, y, 0xE0E0E0);
    }
}
