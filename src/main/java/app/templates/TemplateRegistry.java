/*
 * Builds one shared registry holding the car template classes accepted by default: grid, message,
 * list and pane. The static block runs once when the class loads and publishes that instance
 * through DEFAULT.
 */
package app.templates;

import androidx.car.app.model.GridTemplate;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.SearchTemplate;

import com.google.common.collect.ImmutableSet;

public final class TemplateRegistry {
   public static final TemplateRegistry DEFAULT;
   public ImmutableSet templateTypes;

   static {
      ImmutableSet types = ImmutableSet.I(4, GridTemplate.class, MessageTemplate.class, ListTemplate.class, PaneTemplate.class);
      TemplateRegistry registry = new TemplateRegistry();
      registry.templateTypes = types;
      DEFAULT = registry;
      ImmutableSet.I(5, ListTemplate.class, PaneTemplate.class, GridTemplate.class, MessageTemplate.class, SearchTemplate.class);
   }
}
