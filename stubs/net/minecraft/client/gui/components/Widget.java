// Minecraft stand-in.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

public interface Widget {
    void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick);

    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    /**
     * Minecraft's also takes modifiers.
     */
    default boolean charTyped(char c) {
        return false;
    }
}
