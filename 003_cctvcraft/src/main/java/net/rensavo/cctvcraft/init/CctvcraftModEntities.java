/*
 * Declares the mod's eleven projectile entity types in a DeferredRegister for the cctvcraft
 * namespace. Each field registers one type under its id through register, which wraps the builder
 * in a supplier so the EntityType is only built when that supplier runs. Every type uses its class
 * constructor, MobCategory.MISC and the same m_20699_(0.5f, 0.5f) call.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.rensavo.cctvcraft.entity.BlindnessGunBulletEntity;
import net.rensavo.cctvcraft.entity.ExplosiveGunBulletEntity;
import net.rensavo.cctvcraft.entity.FlameBombshellEntity;
import net.rensavo.cctvcraft.entity.FlameGunBulletEntity;
import net.rensavo.cctvcraft.entity.LavaBombshellEntity;
import net.rensavo.cctvcraft.entity.PiercingBombshellEntityEntity;
import net.rensavo.cctvcraft.entity.PoisonBombshellEntity;
import net.rensavo.cctvcraft.entity.PoisonGunBulletEntity;
import net.rensavo.cctvcraft.entity.RegularBombshellEntity;
import net.rensavo.cctvcraft.entity.RegularGunBulletEntity;
import net.rensavo.cctvcraft.entity.WaterBombshellEntity;

public class CctvcraftModEntities {
	/**
	 * Must stay above every entry: static fields initialise top to bottom, and register reads
	 * REGISTRY, so an entry declared before it would find it still null.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "cctvcraft");
	/**
	 * Each entry's id string is used both as the registry key and as the argument to m_20712_, so
	 * renaming an entry means changing only that one literal.
	 */
	public static final RegistryObject<EntityType<RegularGunBulletEntity>> REGULAR_GUN_BULLET = register("regular_gun_bullet",
			EntityType.Builder.<RegularGunBulletEntity>m_20704_(RegularGunBulletEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<BlindnessGunBulletEntity>> BLINDNESS_GUN_BULLET = register("blindness_gun_bullet",
			EntityType.Builder.<BlindnessGunBulletEntity>m_20704_(BlindnessGunBulletEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<PoisonGunBulletEntity>> POISON_GUN_BULLET = register("poison_gun_bullet",
			EntityType.Builder.<PoisonGunBulletEntity>m_20704_(PoisonGunBulletEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<FlameGunBulletEntity>> FLAME_GUN_BULLET = register("flame_gun_bullet",
			EntityType.Builder.<FlameGunBulletEntity>m_20704_(FlameGunBulletEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<ExplosiveGunBulletEntity>> EXPLOSIVE_GUN_BULLET = register("explosive_gun_bullet",
			EntityType.Builder.<ExplosiveGunBulletEntity>m_20704_(ExplosiveGunBulletEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<RegularBombshellEntity>> REGULAR_BOMBSHELL = register("regular_bombshell",
			EntityType.Builder.<RegularBombshellEntity>m_20704_(RegularBombshellEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<PoisonBombshellEntity>> POISON_BOMBSHELL = register("poison_bombshell",
			EntityType.Builder.<PoisonBombshellEntity>m_20704_(PoisonBombshellEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<FlameBombshellEntity>> FLAME_BOMBSHELL = register("flame_bombshell",
			EntityType.Builder.<FlameBombshellEntity>m_20704_(FlameBombshellEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<WaterBombshellEntity>> WATER_BOMBSHELL = register("water_bombshell",
			EntityType.Builder.<WaterBombshellEntity>m_20704_(WaterBombshellEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<LavaBombshellEntity>> LAVA_BOMBSHELL = register("lava_bombshell",
			EntityType.Builder.<LavaBombshellEntity>m_20704_(LavaBombshellEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	/**
	 * This id ends in _entity, unlike the other bombshell ids, so anything looking it up must use
	 * the full piercing_bombshell_entity string.
	 */
	public static final RegistryObject<EntityType<PiercingBombshellEntityEntity>> PIERCING_BOMBSHELL_ENTITY = register("piercing_bombshell_entity",
			EntityType.Builder.<PiercingBombshellEntityEntity>m_20704_(PiercingBombshellEntityEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));

	/**
	 * Returns the RegistryObject that REGISTRY hands back; it is a handle, and the EntityType
	 * behind it exists only after the supplier below has run.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The builder is captured by the lambda and finished with m_20712_ at registration time,
		// not when this class loads.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}
}
