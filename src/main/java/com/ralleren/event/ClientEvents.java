/*
 * Binds a client-only key and opens RalleRenScreen when it is pressed. The outer class listens on
 * the mod bus, registering the key mapping during key-mapping registration. At client setup it
 * registers the nested handler on the Forge event bus, which is where InputEvent.Key is delivered.
 */
package com.ralleren.event;

import com.ralleren.screen.RalleRenScreen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "ralleren", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientEvents {

    // 76 is the L key
    private static final KeyMapping OPEN_GUI_KEY = new KeyMapping(
        "key.ralleren.open_gui",
        76,
        "key.categories.ralleren"
    );

    @SubscribeEvent
    public static void onKeyRegister(RegisterKeyMappingsEvent event) {
        event.register(OPEN_GUI_KEY);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        MinecraftForge.EVENT_BUS.register(ClientEventHandler.class);
    }

    public static class ClientEventHandler {
        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            // Checked on every key input event. The screen opens only when mc.f_91074_ is non-null
            // and mc.f_91080_ is null, and otherwise the press is ignored.
            if (OPEN_GUI_KEY.m_90859_()) {
                Minecraft mc = Minecraft.m_91087_();
                if (mc.f_91074_ != null && mc.f_91080_ == null) {
                    mc.m_91152_(new RalleRenScreen());
                }
            }
        }
    }
}
