// Stand-in for Minecraft's RenderPipeline: a way of drawing, known by its identity.
package com.mojang.blaze3d.pipeline;

public final class RenderPipeline {
}
