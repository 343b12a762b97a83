/*
 * Builds one shared registry when the class loads, holding a metadata cache, an alternate-formats
 * cache and a resource loader for the phone number metadata path. All three fields are set before
 * any caller can reach the instance, so readers never see them null. The constructor's other work
 * leaves nothing behind in the registry's fields.
 */
package phonenumber;

import app.measurement.NavDestination;
import app.measurement.ValueSupplier;

import factory.InstanceFactory;

import java.util.concurrent.ConcurrentHashMap;

import loader.ResourceLoader;

import metadata.AlternateFormatsCache;
import metadata.MetadataCache;

public final class PhoneNumberRegistry {

    /**
     * Created during class initialization, so every caller shares this object and its two caches.
     */
    public static final PhoneNumberRegistry instance = new PhoneNumberRegistry();

    public final MetadataCache metadataCache = new MetadataCache();

    public final AlternateFormatsCache alternateFormatsCache = new AlternateFormatsCache();

    /**
     * The path and the int 2 go straight to ResourceLoader, which decides how they are used.
     */
    public final ResourceLoader metadataLoader = new ResourceLoader("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto", 2);

    public PhoneNumberRegistry() {
        // These values are created but not kept.
        new InstanceFactory(new ValueSupplier(18));
        new InstanceFactory(new NavDestination(18));
        new ConcurrentHashMap<>();
        "/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto".concat("_");
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        "/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto".concat("_");
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
