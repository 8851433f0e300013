/*
 * Empty package-private abstract class that PbeCipher extends; it adds no members.
 */
package fr.pcsoft.wdjava.crypto;

abstract class CryptoBase {

}
