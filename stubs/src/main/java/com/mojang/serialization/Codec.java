// Stand-in for the game: a codec (how a value is read and written in data files); only named, never run, in the stand-in.
package com.mojang.serialization;

public interface Codec<A> {
}
