// Stand-in for Minecraft's server: its levels, the start method that the mixin targets, and the tick.
package net.minecraft.server;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;

public class MinecraftServer {
	private final List<class_3218> levels;

	public MinecraftServer(List<class_3218> levels) {
		this.levels = levels;
	}

	public Iterable<class_3218> method_3738() {
		return levels;
	}

	/** Called once when the server starts; the stand-in has nothing to set up. */
	public void method_3735() {
	}

	public void tick() {
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
