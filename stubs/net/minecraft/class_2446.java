// Stand-in for Minecraft's RecipeGenerator (class_2446) and its RecipeProvider (class_10114): recipes written under data/<namespace>/recipe.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public abstract class class_2446 {
    protected final class_7225.class_7874 field_48981;
    protected final class_8790 field_53721;

    protected class_2446(class_7225.class_7874 registries, class_8790 exporter) {
        this.field_48981 = registries;
        this.field_53721 = exporter;
    }

    public abstract void method_10419();

    protected class_175 method_10426(class_1935 item) {
        return new class_175(item.method_8389());
    }

    public abstract static class class_10114 implements class_2405 {
        private final class_7784 output;
        private final CompletableFuture<class_7225.class_7874> registries;

        protected class_10114(class_7784 output, CompletableFuture<class_7225.class_7874> registries) {
            this.output = output;
            this.registries = registries;
        }

        protected abstract class_2446 method_62766(class_7225.class_7874 registries, class_8790 exporter);

        @Override
        public CompletableFuture<?> method_10319(class_7403 writer) {
            return registries.thenCompose(lookup -> {
                class_7784.class_7489 resolver = output.method_45973(class_7784.class_7490.field_39367, "recipe");
                Set<class_2960> ids = new HashSet<>();
                List<CompletableFuture<?>> writes = new ArrayList<>();
                // Only the recipe JSON is written here, while Minecraft's provider also writes
                // each recipe's unlock advancement.
                method_62766(lookup, (id, recipe) -> {
                    if (!ids.add(id)) {
                        throw new IllegalStateException("Duplicate recipe " + id);
                    }
                    writes.add(class_2405.method_10320(writer, recipe, resolver.method_44107(id)));
                }).method_10419();
                return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
            });
        }
    }
}
