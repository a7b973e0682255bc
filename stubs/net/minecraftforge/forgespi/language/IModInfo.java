package net.minecraftforge.forgespi.language;

import org.apache.maven.artifact.versioning.ArtifactVersion;

/** Stand-in for Forge's mod metadata: its version. */
public interface IModInfo {
    ArtifactVersion getVersion();
}
