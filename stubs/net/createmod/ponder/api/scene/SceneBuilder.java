// Stand-in for Ponder's SceneBuilder: records steps.
package net.createmod.ponder.api.scene;

import java.util.*;

public class SceneBuilder {
    private final List<Object> steps = new ArrayList<>();
    private final String namespace;

    public SceneBuilder(String namespace) { this.namespace = namespace; }

    public String getNamespace() { return namespace; }

    public void addStep(Object step) { steps.add(step); }
    public List<String> getSteps() { return steps.stream().map(String::valueOf).toList(); }
}
