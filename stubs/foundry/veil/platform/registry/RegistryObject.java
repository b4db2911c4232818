// Stand-in for Veil's RegistryObject.
package foundry.veil.platform.registry;

public interface RegistryObject<T> {
    T get();
}
