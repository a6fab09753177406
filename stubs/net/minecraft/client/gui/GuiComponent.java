// Minecraft stand-in.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiComponent {
    /**
     * Empty body: draws and records nothing, unlike Minecraft's.
     */
    public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int color) {
    }
}
