// Stand-in for NeoForge's mixin launch, with the real Mixin library.
package net.neoforged.fml.loading;

import java.lang.instrument.*;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;

import net.bytebuddy.agent.*;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.mixin.transformer.meta.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.*;

public final class MixinLauncher {
    private static final CopyOnWriteArrayList<String> APPLIED = new CopyOnWriteArrayList<>();
    private static final List<Throwable> ERRORS = new CopyOnWriteArrayList<>();
    private static final ThreadLocal<Boolean> BUSY = ThreadLocal.withInitial(() -> false);
    private static boolean started;

    public static synchronized void apply(String config, boolean client) {
        if (started) return;
        // NeoForge applies mixins within its launcher's class transformation, but this installs a
        // Java agent instead, and classes already loaded or being redefined are passed over
        // without being transformed.
        var instrumentation = ByteBuddyAgent.install();
        MixinBootstrap.init();
        Mixins.addConfiguration(config);
        MixinEnvironment.getDefaultEnvironment().setSide(client ? Side.CLIENT : Side.SERVER);
        IMixinTransformer transformer = ((StandInMixinService) MixinService.getService()).transformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
                if (name == null || loader == null || loader == ClassLoader.getPlatformClassLoader() || redefined != null
                        || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/") || BUSY.get()) return null;
                BUSY.set(true);
                try {
                    String dotted = name.replace('/', '.');
                    byte[] result = transformer.transformClassBytes(dotted, dotted, bytes);
                    if (result == null || result == bytes) return null;
                    ClassNode node = new ClassNode();
                    new ClassReader(result).accept(node, ClassReader.SKIP_CODE);
                    for (var m : node.methods) {
                        var merged = Annotations.getVisible(m, MixinMerged.class);
                        if (merged != null) APPLIED.addIfAbsent(Annotations.<String>getValue(merged, "mixin").replaceAll(".*\\.", ""));
                    }
                    return result;
                } catch (Throwable t) {
                    // The class then loads untransformed, and the failure surfaces only when
                    // checkErrors runs, whereas under NeoForge a failing mixin stops the class
                    // from loading.
                    ERRORS.add(t);
                    return null;
                } finally {
                    BUSY.set(false);
                }
            }
        });
        started = true;
    }

    public static List<String> applied() { return List.copyOf(APPLIED); }

    public static void checkErrors() {
        if (ERRORS.isEmpty()) return;
        Throwable root = ERRORS.get(0);
        while (root.getCause() != null) root = root.getCause();
        throw new IllegalStateException("Mixin failed to transform a class: " + root, ERRORS.get(0));
    }
}
