// Stand-in for the game: the registries Forge exposes.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;

/**
 * Each registry here starts empty, so only mod-registered ids resolve, while the game's registries
 * already hold the vanilla entries.
 */
public class ForgeRegistries {
	// Declared in the order the game fills them: blocks before the items and block entity types made from them.
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = ForgeRegistry.byName(new ResourceLocation("minecraft", "sound_event"));
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = ForgeRegistry.byName(new ResourceLocation("minecraft", "mob_effect"));
	public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.byName(new ResourceLocation("minecraft", "block"));
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.byName(new ResourceLocation("minecraft", "entity_type"));
	public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.byName(new ResourceLocation("minecraft", "item"));
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = ForgeRegistry.byName(new ResourceLocation("minecraft", "particle_type"));
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = ForgeRegistry.byName(new ResourceLocation("minecraft", "block_entity_type"));
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = ForgeRegistry.byName(new ResourceLocation("minecraft", "menu"));
	public static final IForgeRegistry<Feature<?>> FEATURES = ForgeRegistry.byName(new ResourceLocation("minecraft", "worldgen/feature"));
}
