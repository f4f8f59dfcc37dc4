// Stand-in for Minecraft's Allay: only its health and maximum health.
package net.minecraft;

public class class_7298 {
	private float health;
	private final float maxHealth;

	public class_7298(float health, float maxHealth) {
		this.health = health;
		this.maxHealth = maxHealth;
	}

	public float method_6032() {
		return health;
	}

	public float method_6063() {
		return maxHealth;
	}

	public void method_6033(float health) {
		this.health = health;
	}
}
