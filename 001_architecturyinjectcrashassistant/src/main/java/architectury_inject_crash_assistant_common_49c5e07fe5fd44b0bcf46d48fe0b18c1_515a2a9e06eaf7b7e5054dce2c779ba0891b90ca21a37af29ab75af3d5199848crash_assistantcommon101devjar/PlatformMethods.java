/*
 * Reports the platform target as a fixed string through one stateless static method.
 */
package architectury_inject_crash_assistant_common_49c5e07fe5fd44b0bcf46d48fe0b18c1_515a2a9e06eaf7b7e5054dce2c779ba0891b90ca21a37af29ab75af3d5199848crash_assistantcommon101devjar;

public final class PlatformMethods {
    /**
     * Gets current target.
     *
     * @return current target
     */
    public static java.lang.String getCurrentTarget() {
        // No runtime detection happens; every call returns this same literal.
        return "fabric";
    }
}
