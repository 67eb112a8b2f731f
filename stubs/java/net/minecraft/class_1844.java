// Stand-in for Minecraft's PotionContentsComponent (class_1844).
package net.minecraft;

import java.util.List;
import java.util.Optional;

/**
 * Effects are plain Objects here rather than StatusEffectInstance, and the record has no methods.
 */
public record class_1844(Optional<class_6880<class_1842>> potion, Optional<Integer> customColor, List<Object> customEffects, Optional<String> customName) {
}
