package fontresources;

public abstract class FontResources {
    /**
     * A font family declared in resources; FontProvider's subclasses read what they need of it.
     */
    public static class FamilyEntry {
    }
}
