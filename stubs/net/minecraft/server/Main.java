// Stand-in for the host's start: the loader's start of the mods, then a server with Allays. Args: <ticks> <level>...
package net.minecraft.server;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_3218;
import net.minecraft.class_7298;

public class Main {
	/**
	 * Unlike Minecraft's server Main, which parses launch options and runs a dedicated server,
	 * this one takes a tick count and Allay levels as arguments, ticks, and prints each Allay's
	 * health/max.
	 */
	public static void main(String[] args) throws Exception {
		startMods();
		List<class_3218> levels = new ArrayList<>();
		for (int i = 1; i < args.length; i++) {
			class_3218 level = new class_3218();
			for (String allay : args[i].split(",")) {
				String[] health = allay.split("/");
				level.entities.add(new class_7298(Float.parseFloat(health[0]), Float.parseFloat(health[1])));
			}
			levels.add(level);
		}
		MinecraftServer server = new MinecraftServer(levels);
		server.method_3735();
		for (int tick = Integer.parseInt(args[0]); tick > 0; tick--) {
			server.tick();
		}
		for (class_3218 level : levels) {
			StringJoiner line = new StringJoiner(" ");
			for (Object entity : level.entities) {
				class_7298 allay = (class_7298) entity;
				line.add(allay.method_6032() + "/" + allay.method_6063());
			}
			System.out.println(line);
		}
	}

	/** Loads each mixin class that the mod's mixin configs list (not woven here), then runs its main entrypoints. */
	public static void startMods() throws Exception {
		JsonObject mod = read("fabric.mod.json");
		for (JsonElement name : mod.getAsJsonArray("mixins")) {
			JsonObject mixins = read(name.getAsString());
			for (JsonElement mixin : mixins.getAsJsonArray("mixins")) {
				Class.forName(mixins.get("package").getAsString() + "." + mixin.getAsString());
			}
		}
		for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		}
	}

	private static JsonObject read(String resource) throws Exception {
		try (InputStreamReader reader = new InputStreamReader(Main.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}
}
