// Stand-in for Create Stuff & Additions' CreateSaModVariables.
package net.mcreator.createstuffadditions.network;

public class CreateSaModVariables {
    public static class MapVariables {
        public static final MapVariables INSTANCE = new MapVariables();
        public double gadgetCapacity = 1000;
    }
}
