package dev.evbetix.allayregen;

/**
 * Configurações do mod Allay Regeneration
 */
public class AllayRegenConfig {
    /**
     * Intervalo em ticks entre cada ciclo de regeneração
     * 1 tick = 50ms, 20 ticks = 1 segundo
     * Valor padrão: 600 ticks (30 segundos)
     */
    public int healIntervalTicks = 600;
    
    /**
     * Número máximo de Allays a processar por intervalo de regeneração
     * Limita o uso de CPU do servidor
     */
    public int maxAllaysPerHeal = 5;
    
    /**
     * Quantidade de vida a restaurar por ciclo (em unidades de vida)
     * Cada ciclo restaura esta quantidade de vida
     * Padrão: 2.0 (restaura 1 coração = 2 unidades de vida)
     * 
     * Exemplos comuns:
     * - 2.0 = 1 coração
     * - 4.0 = 2 corações
     * - 1.0 = 0.5 coração
     */
    public float healAmount = 2.0f;
    
    /**
     * Valida as configurações e ajusta valores inválidos
     */
    public void validate() {
        // Each reset value matches the field's initializer, so an invalid value acts the same as a
        // missing key.
        if (healIntervalTicks <= 0) {
            AllayRegen.LOGGER.warn("healIntervalTicks must be positive, resetting to 600");
            healIntervalTicks = 600;
        }
        if (maxAllaysPerHeal <= 0) {
            AllayRegen.LOGGER.warn("maxAllaysPerHeal must be positive, resetting to 5");
            maxAllaysPerHeal = 5;
        }
        // The checks are independent, so one bad field does not reset the others.
        if (healAmount <= 0) {
            AllayRegen.LOGGER.warn("healAmount must be positive, resetting to 2.0");
            healAmount = 2.0f;
        }
    }
}
