// A stand-in for Android's "AndroidKeyStore" JCA provider, which Robolectric's JVM lacks: an
// in-memory key store and an AES key generator under that provider name, so the app's encrypted
// preferences (androidx.security MasterKey + Tink) can create and use their master key.
package com.alvoria.stubs.keystore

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
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

object AndroidKeyStoreStandIn {
    internal val keys = Collections.synchronizedMap(mutableMapOf<String, Key>())

    /** Registers the provider, replacing one a previous sandbox registered. */
    fun install() {
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "stand-in for Android's key store") {
            init {
                put("KeyStore.AndroidKeyStore", InMemoryKeyStore::class.java.name)
                put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
            }
        })
    }
}

class InMemoryKeyStore : KeyStoreSpi() {
    private val keys get() = AndroidKeyStoreStandIn.keys
    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
    override fun engineGetCertificate(alias: String): Certificate? = null
    override fun engineGetCreationDate(alias: String): Date? = keys[alias]?.let { Date() }
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
        keys[alias] = key
    }
    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
        throw UnsupportedOperationException()
    override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
    override fun engineDeleteEntry(alias: String) {
        keys.remove(alias)
    }
    override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
    override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
    override fun engineSize() = keys.size
    override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
    override fun engineIsCertificateEntry(alias: String) = false
    override fun engineGetCertificateAlias(cert: Certificate): String? = null
    override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
}

/** Generates a software AES key and keeps it under the KeyGenParameterSpec's alias. */
class AesKeyGenerator : KeyGeneratorSpi() {
    private var alias = ""
    private var size = 256

    override fun engineInit(random: SecureRandom?) = Unit
    override fun engineInit(keysize: Int, random: SecureRandom?) {
        size = keysize
    }
    override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
        // android.security.keystore.KeyGenParameterSpec, read reflectively (it comes from the
        // sandbox's Android classes)
        alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        size = (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: 256
    }
    override fun engineGenerateKey(): SecretKey =
        KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey()
            .also { AndroidKeyStoreStandIn.keys[alias] = it }
}
