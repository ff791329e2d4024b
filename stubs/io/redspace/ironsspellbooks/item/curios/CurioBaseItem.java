// Stand-in for Iron's Spells' CurioBaseItem: an item worn as a curio.
package io.redspace.ironsspellbooks.item.curios;

import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class CurioBaseItem extends Item implements ICurioItem {
    public CurioBaseItem(Properties properties) { super(properties); }
}
