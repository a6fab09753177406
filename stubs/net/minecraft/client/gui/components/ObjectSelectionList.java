// Minecraft stand-in: no header, no scrollbar, no row hovered.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Clicks fall to Widget's default and are ignored, while Minecraft passes them to the row under
 * the mouse.
 */
public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> implements Widget {
    protected final int f_93388_;
    protected final int f_93387_;
    private final int top, bottom;
    private final List<E> entries = new ArrayList<>();
    private double scroll;
    private E selected;

    public ObjectSelectionList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
        this.f_93388_ = width;
        this.f_93387_ = itemHeight;
        this.top = top;
        this.bottom = bottom;
    }

    public void m_93473_(boolean renderHeader, int headerHeight) {
    }

    public void m_93516_() {
        entries.clear();
    }

    public int m_7085_(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    public void m_93410_(double scroll) {
        this.scroll = scroll;
    }

    public double m_93517_() {
        return scroll;
    }

    public E m_93511_() {
        return selected;
    }

    public void m_6987_(E entry) {
        selected = entry;
    }

    public int m_5759_() {
        return 220;
    }

    public int m_5747_() {
        return f_93388_ / 2 - m_5759_() / 2;
    }

    public void m_93481_(double mouseX, double mouseY, int button) {
    }

    public boolean m_5953_(double mouseX, double mouseY) {
        return mouseY >= top && mouseY <= bottom && mouseX >= 0 && mouseX <= f_93388_;
    }

    public int m_5773_() {
        return entries.size();
    }

    public E m_93500_(int index) {
        return entries.get(index);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        int left = m_5747_();
        int width = m_5759_();
        for (int i = 0; i < entries.size(); i++) {
            int rowTop = top + 4 - (int) scroll + i * f_93387_;
            if (rowTop + f_93387_ < top || rowTop > bottom) continue;
            entries.get(i).m_6311_(poseStack, i, rowTop, left, width, f_93387_ - 4, mouseX, mouseY, false, partialTick);
        }
    }

    public abstract static class Entry<E extends Entry<E>> {
        public abstract void m_6311_(PoseStack poseStack, int index, int top, int left, int width, int height,
                                     int mouseX, int mouseY, boolean hovering, float partialTick);

        public abstract Component m_142172_();
    }
}
