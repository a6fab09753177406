/*
 * Client screen listing every registered entity type outside MobCategory.MISC, filtered by a
 * search box. Delete and Restore buttons send DeleteMobPacket or RestoreMobPacket for the selected
 * row. Deleted state is read from SyncDeletedMobsPacket.ClientData into deletedMobs on every
 * m_86600_ call. Both m_86600_ and MobList.m_6987_ set the buttons: a deleted selected row enables
 * only Restore, any other selected row enables only Delete, and with no selection both are off.
 */
package com.ralleren.screen;

import com.ralleren.network.DeleteMobPacket;
import com.ralleren.network.NetworkHandler;
import com.ralleren.network.RestoreMobPacket;
import com.ralleren.network.SyncDeletedMobsPacket;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.ForgeRegistries;

public class RalleRenScreen extends Screen {

    private EditBox searchBox;
    private MobList mobList;
    private Button deleteButton;
    private Button restoreButton;
    /**
     * Empty until the first m_86600_ call, so rows draw as not deleted before then.
     */
    private Set<String> deletedMobs = Set.of();

    public RalleRenScreen() {
        super(Component.m_237113_("RalleRen - Mob Manager"));
    }

    @Override
    protected void m_7856_() {
        int margin = 10;
        int searchY = 26;
        int searchHeight = 20;
        int buttonY = this.f_96544_ - 28;
        // The list starts 6 below the search box, at y 52, and ends 12 above the buttons; if
        // f_96544_ were 240, buttonY is 212 and listBottom is 200.
        int listTop = searchY + searchHeight + 6;
        int listBottom = buttonY - 12;

        // Mob list
        mobList = new MobList(this, listTop, listBottom, 22);
        m_142416_(mobList);

        // Search box
        searchBox = new EditBox(
            this.f_96547_,
            margin,
            searchY,
            this.f_96543_ - margin * 2,
            searchHeight,
            Component.m_237113_("Search...")
        );
        searchBox.m_94199_(64);
        searchBox.m_94167_("Search mobs...");
        searchBox.m_94182_(false);
        // Each text change refilters the list; the "Search mobs..." string is passed back only
        // when the text is empty, otherwise null.
        searchBox.m_94151_(s -> {
            if (mobList != null) {
                mobList.filter(s);
                searchBox.m_94167_(s.isEmpty() ? "Search mobs..." : null);
            }
        });
        m_142416_(searchBox);

        // Action buttons
        deleteButton = new Button(
            this.f_96543_ / 2 - 105, buttonY, 100, 20,
            Component.m_237113_("§cDelete"),
            btn -> {
                // Sends the selected row's full key; nothing is sent when no row is selected.
                MobList.Entry entry = mobList.m_93511_();
                if (entry != null) {
                    NetworkHandler.INSTANCE.sendToServer(new DeleteMobPacket(entry.entityKey));
                }
            }
        );
        // Starts disabled until a selection enables it through m_6987_ or m_86600_.
        deleteButton.f_93623_ = false;
        m_142416_(deleteButton);

        restoreButton = new Button(
            this.f_96543_ / 2 + 5, buttonY, 100, 20,
            Component.m_237113_("§aRestore"),
            btn -> {
                MobList.Entry entry = mobList.m_93511_();
                if (entry != null) {
                    NetworkHandler.INSTANCE.sendToServer(new RestoreMobPacket(entry.entityKey));
                }
            }
        );
        restoreButton.f_93623_ = false;
        m_142416_(restoreButton);

        // Must run after searchBox is built, because it reads the box's text for the initial
        // filter.
        loadMobList();
    }

    private void loadMobList() {
        List<MobList.Entry> entries = new ArrayList<>();
        for (var entry : ForgeRegistries.ENTITY_TYPES.getEntries()) {
            EntityType<?> type = entry.getValue();
            // Skip misc entities
            if (type.m_20674_() == MobCategory.MISC) continue;

            // key is the string sent in packets and matched against the deleted set; shortName is
            // what rows show, search and sort by.
            String key = entry.getKey().m_135782_().toString();
            String shortName = entry.getKey().m_135782_().m_135815_();
            entries.add(mobList.new Entry(key, shortName));
        }
        entries.sort(Comparator.comparing(e -> e.displayName));
        // setEntries fills allEntries; the filter then rebuilds the visible rows from it using the
        // current search text.
        mobList.setEntries(entries);
        // Apply initial filter
        mobList.filter(searchBox.m_94155_());
    }

    @Override
    public void m_86600_() {
        // Refresh deleted mobs set
        deletedMobs = SyncDeletedMobsPacket.ClientData.getDeletedMobs();

        // Update button states based on selection
        if (mobList != null) {
            MobList.Entry entry = mobList.m_93511_();
            if (entry != null) {
                boolean isDeleted = deletedMobs.contains(entry.entityKey);
                deleteButton.f_93623_ = !isDeleted;
                restoreButton.f_93623_ = isDeleted;
            } else {
                deleteButton.f_93623_ = false;
                restoreButton.f_93623_ = false;
            }
        }
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(poseStack);

        super.m_6305_(poseStack, mouseX, mouseY, partialTick);

        // Title
        this.f_96547_.m_92883_(poseStack, "§6§lRalleRen - Mob Manager", 10, 2, 0);
    }

    // --- Mob List Widget ---

    class MobList extends ObjectSelectionList<MobList.Entry> {

        /**
         * Full sorted list kept apart from the visible rows, so each filter can rebuild from it.
         */
        private List<Entry> allEntries = new ArrayList<>();
        private final int listTop;

        public MobList(RalleRenScreen screen, int listTop, int listBottom, int itemHeight) {
            // The height argument is the span between listTop and listBottom; listTop is also kept
            // for the click math.
            super(Minecraft.m_91087_(), screen.f_96543_, listBottom - listTop, listTop, listBottom, itemHeight);
            this.listTop = listTop;
            this.m_93473_(false, 0);
        }

        public void setEntries(List<Entry> entries) {
            this.allEntries = new ArrayList<>(entries);
            this.m_93516_();
            for (Entry e : entries) {
                super.m_7085_(e);
            }
        }

        public void filter(String search) {
            // Clears the visible rows and calls m_93410_(0), then re-adds matches in allEntries
            // order.
            this.m_93516_();
            this.m_93410_(0);
            // Only the query is lowercased; matching is a plain substring test on displayName or
            // entityKey, so "ZOM" matches "zombie", and an empty query keeps every row.
            String lower = search.toLowerCase();
            for (Entry entry : allEntries) {
                if (lower.isEmpty()
                    || entry.displayName.contains(lower)
                    || entry.entityKey.contains(lower)) {
                    super.m_7085_(entry);
                }
            }
        }

        @Override
        public void m_6987_(Entry entry) {
            // Button states are set after the superclass records the selection, using the
            // deletedMobs copy from the last m_86600_.
            super.m_6987_(entry);
            // Update button states when selection changes
            if (entry != null && RalleRenScreen.this.deletedMobs.contains(entry.entityKey)) {
                RalleRenScreen.this.deleteButton.f_93623_ = false;
                RalleRenScreen.this.restoreButton.f_93623_ = true;
            } else if (entry != null) {
                RalleRenScreen.this.deleteButton.f_93623_ = true;
                RalleRenScreen.this.restoreButton.f_93623_ = false;
            } else {
                RalleRenScreen.this.deleteButton.f_93623_ = false;
                RalleRenScreen.this.restoreButton.f_93623_ = false;
            }
        }

        @Override
        public int m_5759_() {
            // This value serves as rowWidth in the click test; with f_93388_ at 320 it gives 296.
            return this.f_93388_ - 24;
        }

        @Override
        public int m_5747_() {
            return 12;
        }

        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button) {
            this.m_93481_(mouseX, mouseY, button);

            // A left click inside the m_5953_ area is consumed here even when it hits no row;
            // other buttons, and clicks outside that area, fall through to the superclass.
            if (button == 0 && m_5953_(mouseX, mouseY)) {
                int rowLeft = this.m_5747_();
                int rowWidth = this.m_5759_();
                if (mouseX >= rowLeft && mouseX <= rowLeft + rowWidth) {
                    // Maps the click to a row: y from the list top, minus 4, plus the m_93517_
                    // offset, divided by f_93387_. With listTop 52, mouseY 100, offset 0 and
                    // f_93387_ 22, relativeY is 44 and index is 2.
                    double relativeY = mouseY - this.listTop - 4 + this.m_93517_();
                    int index = (int)(relativeY / this.f_93387_);
                    // An index past the last visible row selects nothing but still counts as
                    // handled.
                    if (index >= 0 && index < this.m_5773_()) {
                        Entry entry = this.m_93500_(index);
                        this.m_6987_(entry);
                        return true;
                    }
                    return true;
                }
                return true;
            }
            return super.m_6375_(mouseX, mouseY, button);
        }

        class Entry extends ObjectSelectionList.Entry<Entry> {

            final String entityKey;
            final String displayName;

            Entry(String entityKey, String displayName) {
                this.entityKey = entityKey;
                this.displayName = displayName;
            }

            @Override
            public void m_6311_(PoseStack poseStack, int index, int top, int left, int width, int height,
                                 int mouseX, int mouseY, boolean hovering, float partialTick) {
                // Compares by identity with the list's selected entry.
                boolean isSelected = RalleRenScreen.this.mobList.m_93511_() == this;
                boolean isDeleted = RalleRenScreen.this.deletedMobs.contains(entityKey);

                // Background
                if (isSelected) {
                    // Colors are ARGB: a selected row gets a half-transparent blue fill and a
                    // hovered row a faint white one; selection wins over hover.
                    GuiComponent.m_93172_(poseStack, left, top, left + width, top + height, 0x8033AAFF);
                } else if (hovering) {
                    GuiComponent.m_93172_(poseStack, left, top, left + width, top + height, 0x30FFFFFF);
                }

                // Reserves 75 px on the right for the tag, and the name is cut to 5 px less than
                // that; a width of 220 leaves 145 px and a 140 px name.
                int availableWidth = width - 45 - 30;
                String color = isDeleted ? "§c" : "§f";
                String name = RalleRenScreen.this.f_96547_.m_92834_(displayName, availableWidth - 5);
                RalleRenScreen.this.f_96547_.m_92883_(poseStack, color + name, left + 5, top + 3, 0);

                // Deleted tag
                if (isDeleted) {
                    // The tag is drawn 65 px left of the row's right edge, inside the reserved
                    // space.
                    RalleRenScreen.this.f_96547_.m_92883_(poseStack, "§7[Deleted]", left + width - 65, top + 3, 0);
                }
            }

            @Override
            public Component m_142172_() {
                return Component.m_237113_(displayName);
            }
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
