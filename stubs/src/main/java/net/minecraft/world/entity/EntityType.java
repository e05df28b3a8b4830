// Stand-in for the game: a kind of entity, registered under an id.
package net.minecraft.world.entity;

import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public String m_20675_() {
		var key = ForgeRegistries.ENTITY_TYPES.getKey(this);
		return key == null ? "entity.unknown" : "entity." + key.m_135827_() + "." + key.m_135815_();
	}
}
