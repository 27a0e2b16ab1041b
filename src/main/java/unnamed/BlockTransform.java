package unnamed;

/**
 * One fixed pass over a LaneState; BitsliceRound runs it as transform, StatePermutation as
 * permute, and neither reads the byte arrays.
 */
interface BlockTransform {

    default void transform(byte[] input, byte[] output) {
    }

    default void permute(byte[] input, byte[] output) {
    }
}
