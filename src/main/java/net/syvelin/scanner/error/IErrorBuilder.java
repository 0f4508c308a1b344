package net.syvelin.scanner.error;

/**
 * Defines protocol for an error builder
 *
 */
public interface IErrorBuilder<E> {
    /**
     * @return E an error instance
     */
    E build();
}
