/*
 * Runs the mod as the host would and checks its periodic Allay healing across two levels.
 * Main.startMods registers the mod's tick listener, the settings come from the loader's config
 * folder, and each server tick fires that listener. For two intervals in a row it records every
 * Allay's health, ticks one less than healIntervalTicks and expects no change, then ticks once
 * more. It then expects that, in each level's entity order, only the first maxAllaysPerHeal
 * injured Allays gained healAmount, capped at their maximum.
 */
package dev.evbetix.allayregen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3218;
import net.minecraft.class_7298;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class AllayRegenTest {
	private static List<Float> healths(class_3218 level) {
		List<Float> healths = new ArrayList<>();
		for (Object allay : level.entities) {
			healths.add(((class_7298) allay).method_6032());
		}
		return healths;
	}

	/** One more Allay than are healed per level: first one that a heal caps, then one at full health, the rest with room. */
	private static class_3218 level(int maxAllays, float amount) {
		class_3218 level = new class_3218();
		float max = 1 + 2 * amount;
		for (int i = 0; i <= maxAllays; i++) {
			level.entities.add(new class_7298(i == 0 ? max - amount / 2 : i == 1 && maxAllays > 1 ? max : 1, max));
		}
		return level;
	}

	@Test
	void healsTheFirstInjuredAllaysOfEachLevelOnEveryInterval() throws Exception {
		// The mod's timer and the tick listeners are global, so it is started once per run.
		Main.startMods();
		AllayRegenConfig config = new ConfigHandler(FabricLoader.getInstance().getConfigDir().toFile()).loadConfig();
		List<class_3218> levels = List.of(level(config.maxAllaysPerHeal, config.healAmount),
				level(config.maxAllaysPerHeal, config.healAmount));
		MinecraftServer server = new MinecraftServer(levels);
		server.method_3735();

		for (int heal = 0; heal < 2; heal++) {
			// Snapshot of every level's healths, compared both before and after the interval's
			// final tick.
			List<List<Float>> before = levels.stream().map(AllayRegenTest::healths).toList();
			for (int tick = 1; tick < config.healIntervalTicks; tick++) {
				server.tick();
			}
			assertEquals(before, levels.stream().map(AllayRegenTest::healths).toList(), "healed before the interval");

			// This is the healIntervalTicks-th tick since the snapshot, the one on which healing
			// is due.
			server.tick();
			for (int l = 0; l < levels.size(); l++) {
				List<Float> expected = new ArrayList<>();
				int healed = 0;
				for (int i = 0; i < before.get(l).size(); i++) {
					float health = before.get(l).get(i);
					float max = ((class_7298) levels.get(l).entities.get(i)).method_6063();
					// The && short-circuits, so full Allays never raise healed. With 5 and 2.0:
					// 4.0 becomes 5.0 (capped), 5.0 is skipped, and the four at 1.0 become 3.0.
					expected.add(health < max && healed++ < config.maxAllaysPerHeal ? Math.min(health + config.healAmount, max) : health);
				}
				assertEquals(expected, healths(levels.get(l)), "level " + l + " after heal " + heal);
			}
		}
	}
}
