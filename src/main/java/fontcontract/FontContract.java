package fontcontract;

public abstract class FontContract {
    /**
     * One font of a family: its weight (400 regular, 700 bold) and whether it is italic.
     */
    public static class FontEntry {
        private final int weight;
        private final boolean italic;

        public FontEntry(int weight, boolean italic) {
            this.weight = weight;
            this.italic = italic;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }
    }
}
