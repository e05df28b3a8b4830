/*
 * Ore feature with no behaviour of its own; its parent does all placement, configured through
 * OreConfiguration.
 */
package net.rensavo.cctvcraft.world.features.ores;

import net.minecraft.world.level.levelgen.feature.OreFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public class AluminumOreFeature extends OreFeature {
	public AluminumOreFeature() {
		super(OreConfiguration.f_67837_);
	}
}
