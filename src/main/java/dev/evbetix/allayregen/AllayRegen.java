package dev.evbetix.allayregen;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_3218;
import net.minecraft.class_7298;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod primário para regeneração de Allays em Java Edition
 * Utiliza Fabric API para registrar handlers de eventos do servidor
 */
public class AllayRegen implements ModInitializer {
	public static final String MOD_ID = "allay_regen";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	
	// Contador de ticks para controlar a frequência de regeneração
	private static int timer = 0;
	/**
	 * Set in onInitialize before the tick handler is registered, so onServerTick never reads it as
	 * null.
	 */
	private static AllayRegenConfig config;
	private static ConfigHandler configHandler;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Allay Regeneration Mod");
		
		// Inicializar o sistema de configuração
		File configDir = FabricLoader.getInstance().getConfigDir().toFile();
		configHandler = new ConfigHandler(configDir);
		// Every path out of loadConfig gives healIntervalTicks of at least 1, so the tick check
		// always fires eventually.
		config = configHandler.loadConfig();
		
		LOGGER.info("Configuration: Heal Interval = {} ticks, Max Allays = {}, Heal Amount = {} HP",
			config.healIntervalTicks, config.maxAllaysPerHeal, config.healAmount);

		// Registra o handler para o fim de cada tick do servidor
		ServerTickEvents.END_SERVER_TICK.register(this::onServerTick);
		
		LOGGER.info("Allay Regeneration Mod initialized!");
	}

	/**
	 * Chamado no fim de cada tick do servidor (20 vezes por segundo)
	 * Implementa um contador para executar a regeneração a cada intervalo configurado
	 */
	private void onServerTick(MinecraftServer server) {
		timer++;
		
		// A cada intervalo configurado de ticks, executa a lógica de regeneração
		if (timer >= config.healIntervalTicks) {
			healAllays(server);
			// Reseta o timer após processar a regeneração
			timer = 0;
		}
	}

	/**
	 * Itera por todos os mundos do servidor e encontra Allays
	 * Restaura a saúde de cada Allay pela quantidade configurada, sem passar do máximo
	 */
	private void healAllays(MinecraftServer server) {
		// Itera por todos os mundos do servidor
		for (class_3218 level : server.method_3738()) {
			// A new list for each level means maxAllaysPerHeal is passed once per level rather
			// than shared across all levels.
			List<class_7298> allays = new ArrayList<>();
			
			// Busca apenas entidades do tipo Allay
			// Limite total para otimização de CPU usando configuração
			level.method_47539(class_1299.field_38384, entity -> entity.method_6032() < entity.method_6063(), allays, config.maxAllaysPerHeal);
			
			// Processa os Allays encontrados
			for (class_7298 allay : allays) {
				// Curar a entidade pela quantidade configurada, limitada à vida máxima
				float currentHealth = allay.method_6032();
				float maxHealth = allay.method_6063();
				// For example, current 19.0 plus healAmount 2.0 is capped at max 20.0, giving
				// 20.0.
				float newHealth = Math.min(currentHealth + config.healAmount, maxHealth);

				// Só executar se houver efetivamente mudança
				if (currentHealth < maxHealth) {
					allay.method_6033(newHealth);
				}
			}
		}
	}

}
