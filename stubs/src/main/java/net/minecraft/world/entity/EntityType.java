// Stand-in for the game: a kind of entity, registered under an id: makes entities of its size and category.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<ItemEntity> f_20461_ = vanilla("item", EntityType.Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25f, 0.25f));
	public static final EntityType<Player> f_20532_ = vanilla("player", EntityType.Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6f, 1.8f));

	static {
		// A plain mob for the host's summon: something living to stand in barbed wire or take a shot.
		vanilla("pig", EntityType.Builder.<Mob>m_20704_(Mob::new, MobCategory.CREATURE).m_20699_(0.9f, 0.9f));
	}

	private final EntityType.EntityFactory<T> factory;
	private final MobCategory category;
	private final float width;
	private final float height;

	public EntityType(EntityType.EntityFactory<T> factory, MobCategory category, float width, float height) {
		this.factory = factory;
		this.category = category;
		this.width = width;
		this.height = height;
	}

	private static <T extends Entity> EntityType<T> vanilla(String name, EntityType.Builder<T> builder) {
		EntityType<T> type = builder.m_20712_(name);
		ResourceLocation key = new ResourceLocation("minecraft", name);
		if (!ForgeRegistries.ENTITY_TYPES.containsKey(key))
			ForgeRegistries.ENTITY_TYPES.register(key, type);
		return type;
	}

	/** A new entity of this type in the level (null for types that cannot be made so, like players). */
	@Nullable
	public T m_20615_(Level level) {
		// Unlike the game, which gives null when the level's enabled features do not include this
		// type, this stub always calls the factory.
		return factory.m_20721_(this, level);
	}

	public float m_20678_() {
		return width;
	}

	public float m_20679_() {
		return height;
	}

	public String m_20675_() {
		var key = ForgeRegistries.ENTITY_TYPES.getKey(this);
		return key == null ? "entity.unknown" : "entity." + key.m_135827_() + "." + key.m_135815_();
	}

	@Override
	public String toString() {
		var key = ForgeRegistries.ENTITY_TYPES.getKey(this);
		return key == null ? super.toString() : key.toString();
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityType.EntityFactory<T> factory;
		private final MobCategory category;
		private float width = 0.6f;
		private float height = 1.8f;

		private Builder(EntityType.EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> EntityType.Builder<T> m_20704_(EntityType.EntityFactory<T> factory, MobCategory category) {
			return new EntityType.Builder<>(factory, category);
		}

		public static <T extends Entity> EntityType.Builder<T> m_20710_(MobCategory category) {
			return new EntityType.Builder<>((type, level) -> null, category);
		}

		public EntityType.Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public EntityType<T> m_20712_(String name) {
			// The name is ignored here; the game's build uses it to look up the data-fixer type
			// for the id.
			return new EntityType<>(factory, category, width, height);
		}
	}
}
