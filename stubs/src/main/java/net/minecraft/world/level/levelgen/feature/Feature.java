// Stand-in for the game: a world generation feature (the stand-in's world is flat, so features are registered but never placed).
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class Feature<C extends FeatureConfiguration> {
	private final Codec<C> configuredCodec;

	public Feature(Codec<C> codec) {
		this.configuredCodec = codec;
	}
}
