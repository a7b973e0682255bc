/*
 * Takes the mod id apart from its metadata, whereas Forge's abstract ModContainer reads the id
 * from the metadata.
 */
package net.minecraftforge.fml;

import net.minecraftforge.forgespi.language.IModInfo;

/** Stand-in for Forge's container of one loaded mod. */
public class ModContainer {
    private final String modId;
    private final IModInfo modInfo;

    public ModContainer(String modId, IModInfo modInfo) {
        this.modId = modId;
        this.modInfo = modInfo;
    }

    public String getModId() {
        return modId;
    }

    public IModInfo getModInfo() {
        return modInfo;
    }
}
