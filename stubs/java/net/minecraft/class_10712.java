// Stand-in for Minecraft's TooltipDisplayComponent (class_10712): hide the whole tooltip, or some components in it.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public record class_10712(boolean comp_3600, Set<class_9331<?>> comp_3601) {
    public static final class_10712 field_56318 = new class_10712(false, Set.of());

    public boolean method_67214(class_9331<?> type) {
        return !comp_3600 && !comp_3601.contains(type);
    }

    public class_10712 method_67215(class_9331<?> type, boolean hidden) {
        Set<class_9331<?>> hiddenComponents = new LinkedHashSet<>(comp_3601);
        if (hidden) hiddenComponents.add(type);
        else hiddenComponents.remove(type);
        return new class_10712(comp_3600, hiddenComponents);
    }
}
