/*
 * Registers two services under one provider name: a KeyStoreSpi backed by an in-memory map, and an
 * AES KeyGeneratorSpi that writes each key it makes into that same map under the spec's alias. A
 * key made through the generator can then be read back through KeyStore lookups. The map sits in
 * the companion, so every store instance sees the same keys and nothing clears them while the
 * class loader lives. install must run before anything asks for the "AndroidKeyStore" provider.
 */
package org.valnoria.ldsaccount

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The JVM under Robolectric has no "AndroidKeyStore": this provider stands in for it with AES keys kept in memory,
 * so the app's encrypted storage (androidx.security MasterKey, EncryptedFile) runs in tests.
 */
class FakeAndroidKeyStore : Provider(NAME, "1.0", "In-memory AndroidKeyStore for Robolectric tests") {
    init {
        // The values are class names that JCA instantiates by reflection, so each SPI needs a
        // public no-argument constructor; nested (not inner) classes have one.
        put("KeyStore.$NAME", FakeKeyStore::class.java.name)
        put("KeyGenerator.AES", FakeAesKeyGenerator::class.java.name)
    }

    class FakeKeyStore : KeyStoreSpi() {
        /**
         * The password is ignored; an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        /**
         * Only secret keys are held, so there are never certificates or chains.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No date is stored: a known alias reports the time of the call.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        /**
         * Raw encoded keys and certificate entries are refused; only Key objects are stored.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * Enumerates the live key set of the concurrent map, so entries added or removed during
         * iteration may or may not appear.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Store and load do nothing, so a load(null) call succeeds and no key outlives the
         * process.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    /** Makes an AES key of the spec's size and keeps it under the spec's alias, as the platform does. */
    class FakeAesKeyGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = Unit
        /**
         * Any spec other than a KeyGenParameterSpec, or null, makes the cast throw.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }
        /**
         * A bare size is refused: the size and alias must come from the spec.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()

        override fun engineGenerateKey(): SecretKey {
            // generateKey before init with a spec fails with IllegalStateException.
            val spec = checkNotNull(spec) { "init with a KeyGenParameterSpec first" }
            // addProvider puts this provider last, so this lookup without a provider name reaches
            // the JDK's AES generator, not this class. A spec size of 128 gives a 128-bit key,
            // while 0 or less falls back to 256.
            val key = KeyGenerator.getInstance("AES").apply { init(spec.keySize.takeIf { it > 0 } ?: 256) }.generateKey()
            // An existing key under the same alias is replaced.
            keys[spec.keystoreAlias] = key
            return key
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        /**
         * Shared by every FakeKeyStore and generator instance.
         */
        private val keys = ConcurrentHashMap<String, Key>()

        /** Installs the provider once per class loader. */
        fun install() {
            // Repeated calls do nothing; a provider already registered under this name is kept.
            if (Security.getProvider(NAME) == null) Security.addProvider(FakeAndroidKeyStore())
        }
    }
}
