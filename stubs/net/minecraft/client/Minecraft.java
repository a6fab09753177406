// Minecraft stand-in: the client, in a window of 427 x 240 GUI units.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public ServerPlayer f_91074_;
    public Screen f_91080_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /**
     * Unlike Minecraft, the screen being replaced is not told it was removed.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, 427, 240);
    }
}
