/*
 * Reads and writes the mod's settings as pretty-printed JSON in one file inside the given
 * directory. loadConfig writes defaults when the file is absent, otherwise parses and validates
 * it, and returns defaults without touching the file on any read or parse error. saveConfig
 * creates missing parent directories and logs, rather than throws, on write failure.
 */
package dev.evbetix.allayregen;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Manipulador de configuração usando JSON
 */
public class ConfigHandler {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final File configFile;
    
    public ConfigHandler(File configDir) {
        this.configFile = new File(configDir, "allay_regen.json");
    }
    
    /**
     * Carrega a configuração do arquivo ou retorna as configurações padrão
     */
    public AllayRegenConfig loadConfig() {
        // A first start writes a default file for the user to edit; if that save fails, the
        // defaults are still returned.
        if (!configFile.exists()) {
            AllayRegen.LOGGER.info("Config file not found, creating default configuration");
            AllayRegenConfig defaultConfig = new AllayRegenConfig();
            saveConfig(defaultConfig);
            return defaultConfig;
        }
        
        try (FileReader reader = new FileReader(configFile)) {
            AllayRegenConfig config = GSON.fromJson(reader, AllayRegenConfig.class);
            // Gson yields null for empty input, so an empty file falls back to defaults here.
            if (config == null) {
                AllayRegen.LOGGER.warn("Failed to parse config file, using defaults");
                config = new AllayRegenConfig();
            }
            // Non-positive values are reset, e.g. healIntervalTicks 0 becomes 600, so the tick
            // handler gets a positive interval.
            config.validate();
            AllayRegen.LOGGER.info("Configuration loaded successfully");
            return config;
        } catch (IOException | JsonParseException e) {
            // A read or parse error does not overwrite the file, so the user's edits are kept for the
            // next start.
            AllayRegen.LOGGER.error("Failed to load config file, using defaults", e);
            return new AllayRegenConfig();
        }
    }
    
    /**
     * Salva a configuração no arquivo JSON
     */
    public void saveConfig(AllayRegenConfig config) {
        try {
            if (!configFile.getParentFile().exists()) {
                configFile.getParentFile().mkdirs();
            }
            
            try (FileWriter writer = new FileWriter(configFile)) {
                GSON.toJson(config, writer);
                AllayRegen.LOGGER.info("Configuration saved to {}", configFile.getAbsolutePath());
            }
        } catch (IOException e) {
            AllayRegen.LOGGER.error("Failed to save config file", e);
        }
    }
}
