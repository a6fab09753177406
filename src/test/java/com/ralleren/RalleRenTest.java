/*
 * End-to-end tests that drive the mod through the text harness Main, with a fresh temporary world
 * folder for each test. play feeds input lines and returns only what they printed; send does the
 * same for packets pushed through NetworkHandler as a client would. Checks cover chat replies, the
 * level's entities, ClientData's set, the mob manager's drawn text and tab suggestions.
 */
package com.ralleren;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import com.ralleren.network.DeleteMobPacket;
import com.ralleren.network.NetworkHandler;
import com.ralleren.network.RestoreMobPacket;
import com.ralleren.network.SyncDeletedMobsPacket.ClientData;
import com.ralleren.screen.RalleRenScreen;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RalleRenTest {
    @TempDir
    Path world;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Created on the first play, so a test can set it to null to start a new game on the same
     * world folder.
     */
    private Main game;

    private String play(String... lines) {
        if (game == null) game = new Main(world, new PrintStream(out, true, UTF_8));
        out.reset();
        for (String line : lines) game.run(line);
        return out.toString(UTF_8);
    }

    private String send(Object... packets) {
        // Makes sure a game exists and clears the output, so only the replies to these packets are
        // returned.
        play();
        for (Object packet : packets) NetworkHandler.INSTANCE.sendToServer(packet);
        return out.toString(UTF_8);
    }

    @Test
    void helpListsTheCommands() {
        assertTrue(play("/ralleren").contains("/ralleren delete <entity> - Permanently delete a mob type\n"));
        assertEquals(play("/ralleren"), play("/ralleren help"));
    }

    @Test
    void deleteRemovesAndBlocksTheTypesLivingMobsAndSyncs() {
        play("spawn zombie", "spawn cow", "spawn item");
        assertEquals("minecraft:zombie has been permanently deleted.\n", play("/ralleren delete zombie"));
        play("/ralleren delete item", "spawn zombie", "spawn cow", "spawn item");
        // Expected: the player, the first cow and item (the first zombie was removed), then the
        // second cow and item, since the second zombie spawn is blocked. Items stay and still
        // spawn although minecraft:item is in the deleted set, so non-living entities are neither
        // removed nor blocked.
        assertEquals("minecraft:player\nminecraft:cow\nminecraft:item\nminecraft:cow\nminecraft:item\n", play("mobs"));
        assertEquals(Set.of("minecraft:zombie", "minecraft:item"), ClientData.getDeletedMobs());
    }

    @Test
    void listShowsEachDeletedType() {
        assertEquals("No deleted mobs.\n", play("/ralleren list"));
        play("/ralleren delete zombie", "/ralleren delete cow");
        // The set has no fixed order, so both orders are accepted.
        assertTrue(play("/ralleren list").matches("Deleted mobs: minecraft:(zombie, minecraft:cow|cow, minecraft:zombie)\n"));
    }

    @Test
    void restoreUnmarksAndSyncs() {
        play("/ralleren delete zombie");
        assertEquals("minecraft:zombie has been restored.\n", play("/ralleren restore zombie"));
        assertEquals(Set.of(), ClientData.getDeletedMobs());
    }

    @Test
    void theSetIsSavedWithTheWorldAndSyncedAtLogin() {
        // stop saves the world; clearing ClientData and dropping the game then shows that the set
        // is reloaded from disk and sent again at login.
        play("/ralleren delete zombie", "stop");
        ClientData.setDeletedMobs(Set.of());
        game = null;
        assertEquals("Deleted mobs: minecraft:zombie\n", play("/ralleren list"));
        assertEquals(Set.of("minecraft:zombie"), ClientData.getDeletedMobs());
    }

    @Test
    void lOpensTheMobManagerInTheWorldOverNoOtherScreen() {
        Minecraft minecraft = Minecraft.m_91087_();
        play("key 76");
        Screen open = minecraft.f_91080_;
        assertInstanceOf(RalleRenScreen.class, open);
        play("key 76");
        assertSame(open, minecraft.f_91080_);
        // With no player there is no world, so after esc the key opens nothing.
        minecraft.f_91074_ = null;
        play("esc", "key 76");
        assertNull(minecraft.f_91080_);
    }

    @Test
    void mobManagerListsFiltersAndSelects() {
        // Each line is "y: x text" from the drawn text; rows sit 22 units apart from y 59, and
        // both buttons start inactive while nothing is selected.
        assertTrue(play("key 76", "screen").endsWith("26: 10 Search mobs...\n59: 17 bat\n81: 17 cow\n103: 17 creeper\n125: 17 pig\n"
            + "147: 17 skeleton\n169: 17 squid\n191: 17 zombie\n218: 112 Delete (inactive) | 222 Restore (inactive)\n"));
        // Typing zom leaves only zombie, and the click at y 60 lands on that row, selecting it and
        // enabling Delete.
        assertTrue(play("type zom", "click 20 60", "screen").endsWith("26: 10 zom\n59: 17 zombie\n218: 112 Delete | 222 Restore (inactive)\n"));
    }

    @Test
    void mobManagerDeletesAndRestoresThroughThePackets() {
        play("key 76", "type zom", "click 20 60");
        assertEquals("minecraft:zombie has been permanently deleted.\n", play("click 150 220"));
        assertTrue(play("screen").endsWith("59: 17 zombie | 350 [Deleted]\n218: 112 Delete (inactive) | 222 Restore\n"));
        assertEquals("minecraft:zombie has been restored.\n", play("click 250 220"));
        assertTrue(play("screen").endsWith("59: 17 zombie\n218: 112 Delete | 222 Restore (inactive)\n"));
    }

    @Test
    void commandsAndPacketsRefuseThePlayerUnknownTypesRepeatsAndNonOperators() {
        play("/ralleren delete zombie");
        // Commands and packets must print the same refusals in this order: the player type, an
        // unknown id, a capitalised id, a repeated delete and a restore of a type that is not
        // deleted.
        String refusals = """
            Cannot delete the player entity type!
            Entity type not found: minecraft:dragon
            Entity type not found: minecraft:Zombie
            minecraft:zombie is already deleted.
            minecraft:cow is not deleted.
            """;
        assertEquals(refusals, play("/ralleren delete player", "/ralleren delete dragon", "/ralleren restore Zombie",
            "/ralleren delete minecraft:zombie", "/ralleren restore cow"));
        assertEquals(refusals, send(new DeleteMobPacket("player"), new DeleteMobPacket("dragon"), new RestoreMobPacket("Zombie"),
            new DeleteMobPacket("minecraft:zombie"), new RestoreMobPacket("cow")));
        // At level 0 the later commands and packets are refused and change nothing, as the final
        // list shows.
        Minecraft.m_91087_().f_91074_.permissionLevel = 0;
        play("/ralleren delete cow", "/ralleren restore zombie");
        send(new DeleteMobPacket("cow"), new RestoreMobPacket("zombie"));
        assertEquals("Deleted mobs: minecraft:zombie\n", play("/ralleren list"));
    }

    @Test
    void deleteSuggestsMatchingIdsAndRestoreOnlyDeletedOnes() {
        assertEquals("minecraft:zombie\n", play("tab /ralleren delete zom"));
        // tab prints the suggestions joined by spaces; with nothing deleted, restore suggests
        // nothing and an empty line is printed.
        assertEquals("\n", play("tab /ralleren restore "));
        play("/ralleren delete zombie");
        assertEquals("minecraft:zombie\n", play("tab /ralleren restore "));
    }
}
