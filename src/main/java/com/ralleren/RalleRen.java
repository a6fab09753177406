/*
 * Mod entry point: the constructor calls NetworkHandler.register, then subscribes a ModEvents
 * instance and this object to Forge's event bus, so onRegisterCommands adds the mod's commands
 * whenever commands are registered.
 */
package com.ralleren;

import com.ralleren.command.RalleRenCommand;
import com.ralleren.event.ModEvents;
import com.ralleren.network.NetworkHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("ralleren")
public class RalleRen {

    public RalleRen() {
        NetworkHandler.register();
        MinecraftForge.EVENT_BUS.register(new ModEvents());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        RalleRenCommand.register(event.getDispatcher());
    }
}
