/*
 * Runs a fixed, straight-line boolean circuit over the integer fields of the LaneState object
 * passed to the constructor, rewriting many of them in place on each call. Only AND, OR, XOR and
 * AND-NOT are used, with no loops, branches, shifts or arithmetic, so each bit position of every
 * result depends only on the same bit position of the fields it reads, and the same circuit runs
 * on every bit lane at once. Some fields take a computed value by XOR and keep their old value in
 * the mix; many others act as scratch registers that are overwritten several times. Because of
 * this, statement order is part of the result: moving a read past a later assignment of the same
 * field changes the output.
 */
package unnamed;

/**
 * Holds no data except the LaneState reference, so all work happens on that object's fields; two
 * instances built on one LaneState, or any other code holding it, see and affect the same values.
 */
final class StatePermutation implements BlockTransform {

    /**
     * Each permute call reads and rewrites fields of this object in place; the reference is final,
     * so every call on this instance targets the same object, and its contents carry over from one
     * call to the next.
     */
    private final LaneState state;

    StatePermutation(LaneState value) {
        // Stores the reference as given, without copying, so changes made by permute are visible
        // through the caller's own reference; a null value would only fail with a
        // NullPointerException at the first field access inside permute.
        this.state = value;
    }

    // Fixed sequence of boolean lane updates on the shared state; the byte arrays are not read.
    @Override
    public final void permute(byte[] input, byte[] output) {
        // Every field must be an int or a long, boxed or not, because results such as a & ~b are
        // assigned back without a cast. Here x166 becomes x62 & ~(old x166 ^ x133): with x166 =
        // 0b0110, x133 = 0b0011 and x62 = 0b1111, the XOR gives 0b0101 and the AND-NOT gives
        // 0b1010. After the XOR with x68 below, this value is read only by the update of x84 and
        // is then replaced.
        this.state.x166 ^= this.state.x133;
        this.state.x166 = this.state.x62 & ~this.state.x166;
        // Chains the old x98 through x96, x164 and x68 into x166. All three of these fields are
        // overwritten a few statements later, so this chain matters only for what it adds to x84.
        // Moving these lines after those reassignments would feed different values into x84.
        this.state.x96 ^= this.state.x98;
        this.state.x164 ^= this.state.x96;
        this.state.x68 ^= this.state.x164;
        this.state.x166 ^= this.state.x68;
        // x84, and then x150, take the new term by XOR instead of replacement, so their previous
        // values stay in the result. From here the block works on the new x84 together with x37,
        // x21, x29, x5 and x121.
        this.state.x84 ^= this.state.x166;
        this.state.x150 ^= this.state.x84;
        // From here x166 is scratch again. It starts as x29 | x150, takes more terms below and is
        // folded into x34 at the end of this block.
        this.state.x166 = this.state.x29 | this.state.x150;
        this.state.x68 = this.state.x84 ^ this.state.x37;
        this.state.x151 ^= this.state.x68;
        this.state.x151 &= ~this.state.x29;
        // (x21 | x68) ^ x68 equals x21 & ~x68, because bits set in x68 cancel. With x21 = 0b1100
        // and x68 = 0b1010, the OR is 0b1110 and the XOR gives 0b0100. The OR with x29 then widens
        // the result.
        this.state.x164 = this.state.x21 | this.state.x68;
        this.state.x164 ^= this.state.x68;
        this.state.x164 |= this.state.x29;
        // x96 = x37 & ~x84, so x96 | x84 on the next line reduces to x37 | x84. x133 then clears
        // the bits of x21 and XORs x84 back in, and is read again when the last term of x166 is
        // built.
        this.state.x96 = this.state.x37 & ~this.state.x84;
        this.state.x133 = this.state.x96 | this.state.x84;
        this.state.x133 &= ~this.state.x21;
        this.state.x133 ^= this.state.x84;
        this.state.x125 ^= this.state.x96;
        this.state.x164 ^= this.state.x125;
        this.state.x125 = this.state.x96 | this.state.x21;
        this.state.x125 ^= this.state.x84;
        this.state.x125 &= this.state.x29;
        this.state.x43 = this.state.x96 & ~this.state.x21;
        this.state.x43 ^= this.state.x68;
        this.state.x68 = this.state.x43 | this.state.x29;
        this.state.x125 ^= this.state.x43;
        this.state.x151 ^= this.state.x43;
        // x151 is rebuilt by replacement: x5 & ~x151 keeps only the bits of x5 that are clear in
        // the accumulated value. It is then split: x164 takes the AND with x121 and x151 itself
        // the OR. The AND must read x151 before the OR changes it.
        this.state.x151 = this.state.x5 & ~this.state.x151;
        this.state.x151 ^= this.state.x164;
        this.state.x164 = this.state.x151 & this.state.x121;
        this.state.x151 |= this.state.x121;
        this.state.x43 = this.state.x37 | this.state.x84;
        this.state.x3 = this.state.x43 | this.state.x29;
        this.state.x3 ^= this.state.x150;
        this.state.x3 = this.state.x5 & ~this.state.x3;
        this.state.x3 ^= this.state.x125;
        this.state.x125 = this.state.x43 ^ this.state.x21;
        this.state.x68 ^= this.state.x125;
        this.state.x90 ^= this.state.x43;
        this.state.x90 &= ~this.state.x29;
        // x43 is first x84 & ~x37. The later x84 & ~x43 turns it into x84 & x37: with x84 = 0b1100
        // and x37 = 0b1010, x43 becomes 0b0100 and then 0b1100 & 0b1011 = 0b1000. The x125 line in
        // between reads the first of these two values.
        this.state.x43 = this.state.x84 & ~this.state.x37;
        this.state.x125 = this.state.x43 & ~this.state.x21;
        this.state.x125 ^= this.state.x96;
        this.state.x166 ^= this.state.x125;
        this.state.x166 &= this.state.x5;
        this.state.x43 = this.state.x84 & ~this.state.x43;
        this.state.x43 |= this.state.x21;
        this.state.x90 ^= this.state.x43;
        this.state.x90 &= this.state.x5;
        // x90 now combines several terms and goes two ways: into x164, which also takes x62, and
        // into x151 on its way into x108. x164 is not assigned again in this method and is read by
        // several later blocks.
        this.state.x90 ^= this.state.x68;
        this.state.x164 ^= this.state.x90;
        this.state.x164 ^= this.state.x62;
        this.state.x151 ^= this.state.x90;
        this.state.x108 ^= this.state.x151;
        // (x21 | x84) ^ x84 is x21 & ~x84. ORed with x29 and XORed with x133, it forms the last
        // term of x166. That term is split like x151 above: an AND with x121 goes into x149 and an
        // OR with x121 goes into x34, each XORed with x3 first.
        this.state.x151 = this.state.x21 | this.state.x84;
        this.state.x151 ^= this.state.x84;
        this.state.x151 |= this.state.x29;
        this.state.x151 ^= this.state.x133;
        this.state.x166 ^= this.state.x151;
        this.state.x151 = this.state.x121 & this.state.x166;
        this.state.x151 ^= this.state.x3;
        this.state.x149 ^= this.state.x151;
        this.state.x166 |= this.state.x121;
        this.state.x166 ^= this.state.x3;
        this.state.x34 ^= this.state.x166;
        // Must run before x128 is reassigned on the next line. It uses the incoming x128, while
        // every later read in this block sees x0 & x32. Swapping the two lines would change x98
        // and everything built from it.
        this.state.x98 &= ~this.state.x8;
        this.state.x98 ^= this.state.x128;
        this.state.x128 = this.state.x0 & this.state.x32;
        this.state.x165 ^= this.state.x128;
        // x144 takes the updated x165, is masked by x24, mixed with x98 and masked by x62. It then
        // waits for the rebuilt x128 term to be XORed in before it updates x31.
        this.state.x144 ^= this.state.x165;
        this.state.x144 &= this.state.x24;
        this.state.x144 ^= this.state.x98;
        this.state.x144 &= this.state.x62;
        this.state.x98 = this.state.x8 & ~this.state.x128;
        // This line reads the old x57 just before x57 is replaced by x8 & x128, which is set only
        // where both are set.
        this.state.x98 ^= this.state.x57;
        this.state.x57 = this.state.x8 & this.state.x128;
        this.state.x57 ^= this.state.x86;
        this.state.x57 = this.state.x24 & ~this.state.x57;
        this.state.x57 ^= this.state.x98;
        this.state.x92 ^= this.state.x57;
        // The new x41 gates four updates of a similar form, t = (x41 & ~t) ^ k, each reading the
        // incoming t once: x49 goes into x36, x79 (with a plain AND) into x105, x159 into x14, and
        // x76 is kept. For example, x41 = 0b1100 and an old x49 of 0b1010 give 0b0100 before the
        // XOR with x91.
        this.state.x41 ^= this.state.x92;
        this.state.x49 = this.state.x41 & ~this.state.x49;
        this.state.x49 ^= this.state.x91;
        this.state.x36 ^= this.state.x49;
        this.state.x79 &= this.state.x41;
        this.state.x79 ^= this.state.x163;
        this.state.x105 ^= this.state.x79;
        this.state.x159 = this.state.x41 & ~this.state.x159;
        this.state.x159 ^= this.state.x59;
        this.state.x14 ^= this.state.x159;
        this.state.x76 = this.state.x41 & ~this.state.x76;
        this.state.x76 ^= this.state.x142;
        this.state.x76 ^= this.state.x0;
        // x128 here is x8 & ~(x0 & x32), the value set above, and it ends XORed with the incoming
        // x152 before joining x144. The resulting x31, together with x39, x47, x55, x63 and x89,
        // none of which has been written yet, drives the next block.
        this.state.x128 = this.state.x8 & ~this.state.x128;
        this.state.x128 ^= this.state.x147;
        this.state.x128 = this.state.x24 & ~this.state.x128;
        this.state.x128 ^= this.state.x152;
        this.state.x144 ^= this.state.x128;
        this.state.x31 ^= this.state.x144;
        // x144 was just folded into x31, so from here it is free for scratch use, starting as x39
        // ^ x31.
        this.state.x144 = this.state.x39 ^ this.state.x31;
        // (x47 & x144) ^ x144 reduces to x144 & ~x47, and (x47 & ~x144) ^ x144 reduces to x47 |
        // x144. With x47 = 0b1100 and x144 = 0b1010, x147 ends as 0b0010 and x142 as 0b1110. x144
        // is then rebuilt from x142 before x142 takes x55, so those two lines cannot be swapped.
        this.state.x152 = this.state.x47 & ~this.state.x144;
        this.state.x147 = this.state.x47 & this.state.x144;
        this.state.x147 ^= this.state.x144;
        this.state.x142 = this.state.x47 & ~this.state.x144;
        this.state.x142 ^= this.state.x144;
        this.state.x144 = this.state.x55 & ~this.state.x142;
        this.state.x142 ^= this.state.x55;
        this.state.x159 = this.state.x31 & ~this.state.x39;
        this.state.x116 ^= this.state.x159;
        this.state.x59 = this.state.x55 & ~this.state.x116;
        this.state.x79 = this.state.x31 & ~this.state.x159;
        this.state.x163 = this.state.x47 & ~this.state.x79;
        this.state.x163 ^= this.state.x31;
        this.state.x79 = this.state.x47 & ~this.state.x79;
        // x49, x91 and x92 all start from the same x47 & ~x31 and then diverge: x91 takes x39 and
        // x55 right away, x49 is XORed with x57, and x92 is later combined with x31 | x39.
        this.state.x49 = this.state.x47 & ~this.state.x31;
        this.state.x91 = this.state.x47 & ~this.state.x31;
        this.state.x91 ^= this.state.x39;
        this.state.x91 |= this.state.x55;
        this.state.x92 = this.state.x47 & ~this.state.x31;
        this.state.x57 = this.state.x39 & this.state.x31;
        this.state.x98 = this.state.x57 & ~this.state.x55;
        this.state.x98 ^= this.state.x152;
        this.state.x98 |= this.state.x63;
        this.state.x49 = this.state.x57 ^ this.state.x49;
        // x86 is built here in pieces and is only finished once the x79 term, the x89 mask, x98
        // and x8 are applied. After that it is read by many later blocks and is not assigned
        // again.
        this.state.x86 = this.state.x49 & ~this.state.x55;
        this.state.x86 ^= this.state.x116;
        this.state.x86 &= ~this.state.x63;
        this.state.x49 &= this.state.x55;
        this.state.x49 ^= this.state.x69;
        this.state.x49 &= ~this.state.x63;
        this.state.x49 ^= this.state.x59;
        // x49 is masked by x89 and, once x110 is updated, is XORed with x110 and folded into x56.
        this.state.x49 &= this.state.x89;
        this.state.x59 = this.state.x47 & this.state.x57;
        this.state.x59 ^= this.state.x39;
        this.state.x69 = this.state.x59 & this.state.x55;
        this.state.x59 &= this.state.x55;
        this.state.x57 = this.state.x47 & this.state.x57;
        this.state.x116 = this.state.x39 & ~this.state.x31;
        this.state.x165 = this.state.x55 & ~this.state.x116;
        this.state.x165 ^= this.state.x147;
        this.state.x98 ^= this.state.x165;
        this.state.x165 = this.state.x47 & ~this.state.x116;
        this.state.x165 ^= this.state.x159;
        this.state.x144 ^= this.state.x165;
        this.state.x110 ^= this.state.x144;
        this.state.x49 ^= this.state.x110;
        this.state.x56 ^= this.state.x49;
        this.state.x116 = this.state.x47 & this.state.x116;
        // x49 is reused as x31 | x39 and XORed into x79, x104, x57 and x92. Each of these takes
        // its own path into x91, x59, x49 and x92 below.
        this.state.x49 = this.state.x31 | this.state.x39;
        this.state.x79 ^= this.state.x49;
        this.state.x91 ^= this.state.x79;
        this.state.x91 |= this.state.x63;
        this.state.x91 ^= this.state.x142;
        this.state.x69 ^= this.state.x79;
        this.state.x79 = this.state.x47 & ~this.state.x49;
        this.state.x79 &= this.state.x55;
        this.state.x79 ^= this.state.x116;
        this.state.x86 ^= this.state.x79;
        // x89 & ~x86 keeps the bits of x89 that are clear in the partial x86, and the XORs with
        // x98 and x8 finish it. x98 is then replaced at once by x86 & ~x76, so the order of these
        // statements fixes which x98 each one reads.
        this.state.x86 = this.state.x89 & ~this.state.x86;
        this.state.x86 ^= this.state.x98;
        this.state.x86 ^= this.state.x8;
        this.state.x98 = this.state.x86 & ~this.state.x76;
        this.state.x104 ^= this.state.x49;
        this.state.x59 ^= this.state.x104;
        this.state.x104 = this.state.x47 & ~this.state.x49;
        this.state.x104 ^= this.state.x159;
        this.state.x57 ^= this.state.x49;
        this.state.x57 = this.state.x55 & ~this.state.x57;
        this.state.x57 ^= this.state.x152;
        this.state.x92 ^= this.state.x49;
        this.state.x49 = this.state.x55 & ~this.state.x92;
        this.state.x49 ^= this.state.x163;
        this.state.x49 |= this.state.x63;
        this.state.x49 ^= this.state.x57;
        this.state.x49 &= this.state.x89;
        // x92 becomes x55 & ~x92, the same operand already used for x49 two lines up. It then
        // takes x104, x63, x59, x89 and x91 and is folded into x10.
        this.state.x92 = this.state.x55 & ~this.state.x92;
        this.state.x92 ^= this.state.x104;
        this.state.x92 &= ~this.state.x63;
        this.state.x92 ^= this.state.x59;
        this.state.x92 = this.state.x89 & ~this.state.x92;
        this.state.x92 ^= this.state.x91;
        this.state.x10 ^= this.state.x92;
        // x92 is rebuilt as (x55 & x31) ^ x147, ORed with x63 and XORed with x69, then added to
        // the masked x49. That sum updates x124.
        this.state.x92 = this.state.x55 & this.state.x31;
        this.state.x92 ^= this.state.x147;
        this.state.x92 |= this.state.x63;
        this.state.x92 ^= this.state.x69;
        this.state.x49 ^= this.state.x92;
        this.state.x124 ^= this.state.x49;
        // x35 ORs in x0, which still holds its incoming value here, and is XORed with x52. It is
        // carried into x118 and then x61, which the next block reads repeatedly.
        this.state.x35 |= this.state.x0;
        this.state.x35 ^= this.state.x52;
        this.state.x118 ^= this.state.x35;
        this.state.x61 ^= this.state.x118;
        // (x61 | x7) ^ x7 reduces to x61 & ~x7. With x61 = 0b0110 and x7 = 0b0101, that is 0b0111
        // ^ 0b0101 = 0b0010. The result is masked by x15, XORed with x61, and read later through
        // x91 before x118 is rebuilt.
        this.state.x118 = this.state.x61 | this.state.x7;
        this.state.x118 ^= this.state.x7;
        this.state.x118 &= this.state.x15;
        this.state.x118 ^= this.state.x61;
        this.state.x35 = this.state.x64 & ~this.state.x61;
        this.state.x35 ^= this.state.x13;
        // x52 = (x29 & ~x61) ^ x64, and the next two lines split it by x53: x49 keeps the bits
        // where x53 is set and x92 those where it is clear.
        this.state.x52 = this.state.x29 & ~this.state.x61;
        this.state.x52 ^= this.state.x64;
        this.state.x49 = this.state.x53 & this.state.x52;
        this.state.x92 = this.state.x53 & ~this.state.x52;
        this.state.x69 = this.state.x64 & ~this.state.x61;
        this.state.x69 &= ~this.state.x53;
        this.state.x69 = this.state.x7 & ~this.state.x69;
        this.state.x147 = this.state.x39 & ~this.state.x61;
        this.state.x147 &= ~this.state.x31;
        this.state.x91 = this.state.x61 | this.state.x138;
        this.state.x91 ^= this.state.x126;
        this.state.x59 = this.state.x65 & ~this.state.x61;
        this.state.x59 ^= this.state.x137;
        this.state.x59 = this.state.x15 & ~this.state.x59;
        this.state.x104 = this.state.x13 & ~this.state.x61;
        this.state.x104 ^= this.state.x37;
        this.state.x104 = this.state.x53 & ~this.state.x104;
        this.state.x104 ^= this.state.x35;
        this.state.x104 &= this.state.x7;
        // x35 is reset from x61 | x37 and added to x49. It is then replaced again by an x53-masked
        // value that reaches x69 only after x118 is added.
        this.state.x35 = this.state.x61 | this.state.x37;
        this.state.x35 ^= this.state.x1;
        this.state.x49 ^= this.state.x35;
        this.state.x35 = this.state.x64 & ~this.state.x61;
        this.state.x35 ^= this.state.x37;
        this.state.x35 = this.state.x53 & ~this.state.x35;
        this.state.x57 = this.state.x39 & ~this.state.x61;
        this.state.x57 ^= this.state.x65;
        this.state.x57 &= this.state.x15;
        this.state.x57 ^= this.state.x141;
        // x65 starts as (x61 | x126) ^ x7. x163 uses its OR with x15 first, and only then is x65
        // narrowed to x65 & ~x15, so the two lines must keep this order.
        this.state.x65 = this.state.x61 | this.state.x126;
        this.state.x65 ^= this.state.x7;
        this.state.x163 = this.state.x15 | this.state.x65;
        this.state.x163 ^= this.state.x141;
        this.state.x163 &= ~this.state.x31;
        this.state.x65 &= ~this.state.x15;
        this.state.x138 &= ~this.state.x61;
        this.state.x138 ^= this.state.x39;
        this.state.x138 = this.state.x15 & ~this.state.x138;
        this.state.x138 ^= this.state.x91;
        this.state.x138 |= this.state.x31;
        // x91 reads x143 before x143 is rebuilt below. Both start from x61 | x143, but x91 takes
        // x64 while x143 takes x13 and goes into x92. x48 likewise ORs x61 into its own incoming
        // value.
        this.state.x91 = this.state.x61 | this.state.x143;
        this.state.x91 ^= this.state.x64;
        this.state.x152 = this.state.x37 ^ this.state.x61;
        this.state.x48 = this.state.x61 | this.state.x48;
        this.state.x48 ^= this.state.x7;
        this.state.x143 = this.state.x61 | this.state.x143;
        this.state.x143 ^= this.state.x13;
        this.state.x92 ^= this.state.x143;
        this.state.x143 = this.state.x141 & ~this.state.x61;
        this.state.x143 ^= this.state.x141;
        this.state.x143 &= ~this.state.x15;
        this.state.x143 |= this.state.x31;
        this.state.x159 = this.state.x29 & ~this.state.x61;
        this.state.x159 ^= this.state.x27;
        this.state.x159 = this.state.x53 & ~this.state.x159;
        // x27 is replaced only after the x159 line above has read it. It is then XORed into x80,
        // which is folded into x104.
        this.state.x27 = this.state.x29 ^ this.state.x61;
        this.state.x80 ^= this.state.x27;
        this.state.x104 ^= this.state.x80;
        // x141 = x61 | x141 reads the old x141. After x73, x31, x48 and x23, it absorbs x138,
        // which by then carries the x137 and x59 chain, and is folded into x50.
        this.state.x141 = this.state.x61 | this.state.x141;
        this.state.x141 ^= this.state.x73;
        this.state.x141 |= this.state.x31;
        this.state.x141 ^= this.state.x48;
        this.state.x141 |= this.state.x23;
        this.state.x106 &= ~this.state.x61;
        this.state.x106 ^= this.state.x37;
        this.state.x106 = this.state.x53 & ~this.state.x106;
        this.state.x106 ^= this.state.x152;
        this.state.x137 ^= this.state.x61;
        this.state.x59 ^= this.state.x137;
        this.state.x138 ^= this.state.x59;
        this.state.x141 ^= this.state.x138;
        this.state.x50 ^= this.state.x141;
        // x141, x138 and x59 are all reset to x50 | x34, and x137 to x34 & ~x50. After x4 is
        // updated, each is XORed with a different combination of x4 and x34.
        this.state.x141 = this.state.x50 | this.state.x34;
        this.state.x138 = this.state.x50 | this.state.x34;
        this.state.x59 = this.state.x50 | this.state.x34;
        this.state.x137 = this.state.x34 & ~this.state.x50;
        // x78 takes x61 by XOR and is ANDed with x53 twice: once to feed x91 through x7 and x45,
        // and once for x152. The two paths meet in x91, which is folded into x2.
        this.state.x78 ^= this.state.x61;
        this.state.x152 = this.state.x53 & this.state.x78;
        this.state.x152 ^= this.state.x91;
        this.state.x91 = this.state.x7 & ~this.state.x152;
        this.state.x91 ^= this.state.x152;
        this.state.x91 &= ~this.state.x45;
        this.state.x152 = this.state.x53 & this.state.x78;
        this.state.x152 ^= this.state.x27;
        this.state.x152 &= this.state.x7;
        this.state.x152 ^= this.state.x106;
        this.state.x91 ^= this.state.x152;
        this.state.x2 ^= this.state.x91;
        // x78 is then narrowed to x7 & ~(x78 | x53). It waits for the x13 term, the x45 OR and x69
        // before it updates x4.
        this.state.x78 |= this.state.x53;
        this.state.x78 = this.state.x7 & ~this.state.x78;
        this.state.x91 = this.state.x61 | this.state.x126;
        this.state.x91 &= ~this.state.x31;
        this.state.x91 ^= this.state.x118;
        this.state.x91 &= ~this.state.x23;
        this.state.x118 = this.state.x61 | this.state.x64;
        this.state.x118 ^= this.state.x29;
        this.state.x35 ^= this.state.x118;
        this.state.x69 ^= this.state.x35;
        this.state.x93 ^= this.state.x118;
        this.state.x93 = this.state.x7 & ~this.state.x93;
        this.state.x93 ^= this.state.x92;
        // (x61 | x126) ^ x126 is x61 & ~x126. Added to x147 and ORed with x23, it later absorbs
        // x163 and is folded into x122.
        this.state.x92 = this.state.x61 | this.state.x126;
        this.state.x92 ^= this.state.x126;
        this.state.x147 ^= this.state.x92;
        this.state.x147 |= this.state.x23;
        // x92 = x53 & ~(x61 | x29) passes through x13, x7, x37, x45 and x104 and ends in x22. The
        // next two lines derive x14 & ~x22 and x22 ^ x14 from the updated x22.
        this.state.x92 = this.state.x61 | this.state.x29;
        this.state.x92 = this.state.x53 & ~this.state.x92;
        this.state.x92 ^= this.state.x13;
        this.state.x92 = this.state.x7 & ~this.state.x92;
        this.state.x92 ^= this.state.x37;
        this.state.x92 |= this.state.x45;
        this.state.x92 ^= this.state.x104;
        this.state.x22 ^= this.state.x92;
        this.state.x92 = this.state.x14 & ~this.state.x22;
        this.state.x104 = this.state.x22 ^ this.state.x14;
        this.state.x13 = this.state.x53 & ~this.state.x61;
        this.state.x13 ^= this.state.x52;
        this.state.x78 ^= this.state.x13;
        this.state.x78 |= this.state.x45;
        this.state.x78 ^= this.state.x69;
        this.state.x4 ^= this.state.x78;
        // With x4 updated, the lines up to the x133 line build functions of x4, x34 and x50 only,
        // often placing one value in several fields that then diverge. For instance, (x50 | x4) ^
        // x4 is x50 & ~x4: with x50 = 0b1100 and x4 = 0b1010, it gives 0b1110 ^ 0b1010 = 0b0100.
        this.state.x78 = this.state.x4 & ~this.state.x50;
        this.state.x69 = this.state.x4 & ~this.state.x34;
        // x13, x52 and x118 all start as x4 & ~x34 & ~x50; x52 and x118 later take x165 and x142
        // respectively.
        this.state.x13 = this.state.x69 & ~this.state.x50;
        this.state.x52 = this.state.x69 & ~this.state.x50;
        this.state.x118 = this.state.x69 & ~this.state.x50;
        this.state.x35 = this.state.x50 | this.state.x4;
        this.state.x35 ^= this.state.x4;
        this.state.x152 = this.state.x34 ^ this.state.x4;
        this.state.x106 = this.state.x152 & ~this.state.x50;
        this.state.x78 ^= this.state.x152;
        this.state.x27 = this.state.x152 & ~this.state.x50;
        this.state.x152 = this.state.x50 | this.state.x152;
        this.state.x152 ^= this.state.x34;
        this.state.x59 ^= this.state.x4;
        this.state.x73 = this.state.x50 | this.state.x4;
        this.state.x73 ^= this.state.x69;
        this.state.x80 = this.state.x4 ^ this.state.x50;
        this.state.x79 = this.state.x4 & ~this.state.x50;
        this.state.x116 = this.state.x4 & ~this.state.x50;
        this.state.x142 = this.state.x34 | this.state.x4;
        this.state.x137 ^= this.state.x142;
        this.state.x110 = this.state.x50 | this.state.x142;
        this.state.x110 ^= this.state.x69;
        this.state.x118 ^= this.state.x142;
        this.state.x116 ^= this.state.x142;
        this.state.x69 = this.state.x142 & ~this.state.x4;
        this.state.x141 ^= this.state.x69;
        this.state.x69 = this.state.x50 | this.state.x142;
        this.state.x144 = this.state.x50 | this.state.x4;
        this.state.x165 = this.state.x34 & ~this.state.x4;
        this.state.x166 = this.state.x165 & ~this.state.x50;
        this.state.x166 ^= this.state.x34;
        this.state.x79 ^= this.state.x165;
        this.state.x3 = this.state.x165 & ~this.state.x50;
        this.state.x3 ^= this.state.x142;
        this.state.x27 ^= this.state.x165;
        // x165 changes from x34 & ~x4 to x34 & x4 here. The XORs into x79, x3 and x27 above saw
        // the first value, and those into x106, x138 and x52 see the second. The last line turns
        // it into x4 & ~(x34 & x4), which is x4 & ~x34.
        this.state.x165 = this.state.x34 & this.state.x4;
        this.state.x106 ^= this.state.x165;
        this.state.x138 ^= this.state.x165;
        this.state.x52 ^= this.state.x165;
        this.state.x151 = this.state.x50 | this.state.x165;
        this.state.x151 ^= this.state.x34;
        this.state.x165 = this.state.x4 & ~this.state.x165;
        // x133 = (x126 & ~x61) ^ x39 is used twice: through x111 into x54, and through x65, x163
        // and x147 into x122. x147 and x163 are then rebuilt from the new x122.
        this.state.x133 = this.state.x126 & ~this.state.x61;
        this.state.x133 ^= this.state.x39;
        this.state.x111 ^= this.state.x133;
        this.state.x111 &= ~this.state.x31;
        this.state.x111 ^= this.state.x57;
        this.state.x111 |= this.state.x23;
        this.state.x65 ^= this.state.x133;
        this.state.x163 ^= this.state.x65;
        this.state.x147 ^= this.state.x163;
        this.state.x122 ^= this.state.x147;
        this.state.x147 = this.state.x4 & ~this.state.x122;
        this.state.x163 = this.state.x56 & ~this.state.x122;
        // x1 has not been written before this point, so both this line and the earlier x35 ^= x1
        // read its incoming value. The chain through x7, x49, x45 and x93 ends with x16 and
        // finishes x159, which is only read after this.
        this.state.x1 &= ~this.state.x61;
        this.state.x1 ^= this.state.x64;
        this.state.x159 ^= this.state.x1;
        this.state.x159 &= this.state.x7;
        this.state.x159 ^= this.state.x49;
        this.state.x159 |= this.state.x45;
        this.state.x159 ^= this.state.x93;
        this.state.x159 ^= this.state.x16;
        // x93, x49 and x1 capture x76 | x159, x159 & ~x76 and x86 | x159 now. Each is combined
        // with further terms after x24 is updated near the end.
        this.state.x93 = this.state.x76 | this.state.x159;
        this.state.x49 = this.state.x159 & ~this.state.x76;
        this.state.x1 = this.state.x86 | this.state.x159;
        // Clearing x61 and then XORing it back sets every bit of x61 and keeps x126 only where x61
        // is clear, so the result is x61 | (x126 & ~x15). It is then ORed with x31 and mixed with
        // the incoming x103 before reaching x32.
        this.state.x126 &= ~this.state.x61;
        this.state.x126 &= ~this.state.x15;
        this.state.x126 ^= this.state.x61;
        this.state.x126 |= this.state.x31;
        this.state.x126 ^= this.state.x103;
        this.state.x91 ^= this.state.x126;
        this.state.x32 ^= this.state.x91;
        // x91 = (((x39 & ~x61) ^ x7) & ~x15) ^ x48 is added to x143 and then x111, which updates
        // x54. x111 is then reset to x54 | x164.
        this.state.x91 = this.state.x39 & ~this.state.x61;
        this.state.x91 ^= this.state.x7;
        this.state.x91 &= ~this.state.x15;
        this.state.x91 ^= this.state.x48;
        this.state.x143 ^= this.state.x91;
        this.state.x111 ^= this.state.x143;
        this.state.x54 ^= this.state.x111;
        this.state.x111 = this.state.x54 | this.state.x164;
        // x155 = (((x155 & ~x0) ^ x17) & x62) ^ x66 updates x9, which drives this block together
        // with x134, x89, x112, x115, x157 and x63. x155 is replaced at once by x148 ^ x9, which
        // must read x148 before x148 is rebuilt below.
        this.state.x155 &= ~this.state.x0;
        this.state.x155 ^= this.state.x17;
        this.state.x155 &= this.state.x62;
        this.state.x155 ^= this.state.x66;
        this.state.x9 ^= this.state.x155;
        this.state.x155 = this.state.x148 ^ this.state.x9;
        // x9 & ~x134 is split by x89: x17 gets the bits inside x89 and x66 those outside, before
        // x157 and x112 are applied. The same x9 & ~x134 is computed again for x91 and x64 further
        // down.
        this.state.x66 = this.state.x9 & ~this.state.x134;
        this.state.x17 = this.state.x89 & this.state.x66;
        this.state.x66 = this.state.x89 & ~this.state.x66;
        this.state.x66 ^= this.state.x157;
        this.state.x66 &= this.state.x112;
        this.state.x143 = this.state.x9 & ~this.state.x115;
        this.state.x143 ^= this.state.x134;
        this.state.x143 &= this.state.x89;
        this.state.x91 = this.state.x9 & ~this.state.x134;
        this.state.x91 ^= this.state.x115;
        this.state.x48 = this.state.x89 & this.state.x91;
        this.state.x48 ^= this.state.x155;
        this.state.x66 ^= this.state.x48;
        this.state.x48 = this.state.x89 | this.state.x91;
        this.state.x48 &= this.state.x112;
        // x126 and x155 both become x89 & ((x9 & x134) ^ x81), using the incoming x81. x81 is
        // replaced only after it has fed x64 through (x9 & ~x134) ^ x81.
        this.state.x155 = this.state.x9 & this.state.x134;
        this.state.x155 ^= this.state.x81;
        this.state.x126 = this.state.x89 & this.state.x155;
        this.state.x155 = this.state.x89 & this.state.x155;
        this.state.x103 = this.state.x9 & this.state.x134;
        this.state.x103 ^= this.state.x115;
        this.state.x103 = this.state.x89 & ~this.state.x103;
        this.state.x64 = this.state.x9 & ~this.state.x134;
        this.state.x64 ^= this.state.x81;
        this.state.x155 ^= this.state.x64;
        this.state.x155 = this.state.x112 & ~this.state.x155;
        this.state.x64 = this.state.x9 & ~this.state.x134;
        this.state.x64 ^= this.state.x157;
        this.state.x64 &= this.state.x89;
        this.state.x64 = this.state.x112 & ~this.state.x64;
        // x81 restarts as x157 ^ x9. x143 takes it first; then the copy masked by ~x89 is combined
        // with x88, which is rebuilt from its own incoming value, and with x112, x143 and x63.
        this.state.x81 = this.state.x157 ^ this.state.x9;
        this.state.x143 ^= this.state.x81;
        this.state.x81 &= ~this.state.x89;
        this.state.x88 = this.state.x9 & ~this.state.x88;
        this.state.x88 ^= this.state.x157;
        this.state.x81 ^= this.state.x88;
        this.state.x81 &= this.state.x112;
        this.state.x81 ^= this.state.x143;
        this.state.x81 |= this.state.x63;
        this.state.x143 = this.state.x134 ^ this.state.x9;
        this.state.x143 &= this.state.x89;
        this.state.x143 ^= this.state.x88;
        this.state.x88 = this.state.x9 & ~this.state.x70;
        this.state.x17 ^= this.state.x88;
        this.state.x155 ^= this.state.x17;
        this.state.x155 &= this.state.x63;
        // x148 = (x9 & ~x148) ^ x70 uses the old x148 for the last time. It feeds x139, which ends
        // in x40, and x126, which ends in x30.
        this.state.x148 = this.state.x9 & ~this.state.x148;
        this.state.x148 ^= this.state.x70;
        this.state.x139 ^= this.state.x148;
        this.state.x139 = this.state.x112 & ~this.state.x139;
        this.state.x139 = this.state.x63 & ~this.state.x139;
        this.state.x139 ^= this.state.x66;
        this.state.x40 ^= this.state.x139;
        this.state.x126 ^= this.state.x148;
        this.state.x126 &= this.state.x112;
        this.state.x126 ^= this.state.x143;
        this.state.x126 &= this.state.x63;
        this.state.x143 = this.state.x9 & this.state.x134;
        this.state.x143 ^= this.state.x134;
        this.state.x143 = this.state.x89 & ~this.state.x143;
        this.state.x143 ^= this.state.x91;
        this.state.x64 ^= this.state.x143;
        this.state.x126 ^= this.state.x64;
        this.state.x30 ^= this.state.x126;
        // With x30 updated, these lines build functions of x30, x14, x22, x164 and x54. For
        // example, x143 = (x30 & ~(x30 & ~x22)) ^ x14 is (x30 & x22) ^ x14: with x30 = 0b1100 and
        // x22 = 0b1010, x126 is 0b0100 and the AND gives 0b1000 before the XOR.
        this.state.x126 = this.state.x30 & ~this.state.x22;
        this.state.x143 = this.state.x30 & ~this.state.x126;
        this.state.x143 ^= this.state.x14;
        this.state.x91 = this.state.x164 | this.state.x30;
        this.state.x148 = this.state.x54 | this.state.x91;
        this.state.x139 = this.state.x30 & ~this.state.x164;
        this.state.x66 = this.state.x30 & ~this.state.x139;
        this.state.x70 = this.state.x14 & ~this.state.x30;
        this.state.x17 = this.state.x30 & this.state.x22;
        this.state.x70 ^= this.state.x17;
        this.state.x88 = this.state.x14 & this.state.x17;
        this.state.x157 = this.state.x164 ^ this.state.x30;
        this.state.x65 = this.state.x14 & this.state.x30;
        this.state.x65 ^= this.state.x126;
        this.state.x133 = this.state.x14 & this.state.x30;
        this.state.x133 ^= this.state.x17;
        this.state.x17 = this.state.x22 & ~this.state.x30;
        this.state.x57 = this.state.x17 | this.state.x30;
        this.state.x57 ^= this.state.x14;
        this.state.x88 ^= this.state.x17;
        this.state.x90 = this.state.x14 & this.state.x30;
        this.state.x90 ^= this.state.x17;
        this.state.x17 = this.state.x14 & ~this.state.x30;
        this.state.x17 ^= this.state.x126;
        this.state.x68 = this.state.x14 & ~this.state.x30;
        this.state.x43 = this.state.x164 & ~this.state.x30;
        this.state.x125 = this.state.x30 | this.state.x43;
        this.state.x96 = this.state.x22 ^ this.state.x30;
        this.state.x150 = this.state.x14 & ~this.state.x96;
        this.state.x150 ^= this.state.x96;
        this.state.x87 = this.state.x14 & this.state.x96;
        this.state.x87 ^= this.state.x96;
        this.state.x68 ^= this.state.x96;
        this.state.x146 = this.state.x14 & this.state.x96;
        this.state.x146 ^= this.state.x30;
        this.state.x113 = this.state.x14 & this.state.x30;
        this.state.x113 ^= this.state.x22;
        this.state.x127 = this.state.x164 & this.state.x30;
        // x81 adds x64 and updates x26. x85 = (x9 & x85) ^ x134 reads the incoming x85 and reaches
        // x12 through x103, x48 and x155.
        this.state.x81 ^= this.state.x64;
        this.state.x26 ^= this.state.x81;
        this.state.x85 = this.state.x9 & this.state.x85;
        this.state.x85 ^= this.state.x134;
        this.state.x103 ^= this.state.x85;
        this.state.x48 ^= this.state.x103;
        this.state.x155 ^= this.state.x48;
        this.state.x12 ^= this.state.x155;
        // x147 still holds x4 & ~x122 here, so this keeps the bits of x12 outside that value. It
        // later takes x156.
        this.state.x147 = this.state.x12 & ~this.state.x147;
        // x16 was read into x159 earlier, so that read saw the incoming x16 and this update cannot
        // move above it. The result, ORed with the incoming x8 and masked by ~x62, takes x128 and
        // updates x154.
        this.state.x16 &= this.state.x0;
        this.state.x16 ^= this.state.x67;
        this.state.x16 |= this.state.x8;
        this.state.x102 ^= this.state.x16;
        this.state.x102 &= ~this.state.x62;
        this.state.x102 ^= this.state.x128;
        this.state.x154 ^= this.state.x102;
        // x154, x161, x19 and x75 drive this block. Several fields, such as x160, x100, x28, x99
        // and x130, are rebuilt as (x154 & ~t) ^ k from their own incoming value, which is read
        // before the overwrite.
        this.state.x102 = this.state.x154 & ~this.state.x161;
        // x128 and x102 both become x19 | (x154 & ~x161). Each gains more terms after x129 is
        // known.
        this.state.x128 = this.state.x19 | this.state.x102;
        this.state.x102 |= this.state.x19;
        this.state.x94 &= this.state.x154;
        this.state.x94 ^= this.state.x167;
        this.state.x94 = this.state.x75 & ~this.state.x94;
        this.state.x160 = this.state.x154 & ~this.state.x160;
        this.state.x160 ^= this.state.x169;
        // (x154 & ~x161) ^ x161 equals x154 | x161, so x169 is x19 & (x154 | x161). With x154 =
        // 0b1100 and x161 = 0b1010, that is 0b0100 ^ 0b1010 = 0b1110 before the x19 mask.
        this.state.x169 = this.state.x154 & ~this.state.x161;
        this.state.x169 ^= this.state.x161;
        this.state.x169 = this.state.x19 & this.state.x169;
        this.state.x100 = this.state.x154 & ~this.state.x100;
        this.state.x100 ^= this.state.x114;
        this.state.x100 = this.state.x75 & ~this.state.x100;
        this.state.x153 &= ~this.state.x154;
        this.state.x114 = this.state.x154 & ~this.state.x19;
        this.state.x167 = this.state.x154 & this.state.x161;
        this.state.x16 = this.state.x154 & ~this.state.x77;
        this.state.x16 ^= this.state.x101;
        // x8 becomes x75 & ~((x154 & x156) ^ x145) plus x72. x156 and x145 are read here before
        // they are reassigned in the x20 group, and the result reaches x135 through x77.
        this.state.x8 = this.state.x154 & this.state.x156;
        this.state.x8 ^= this.state.x145;
        this.state.x8 = this.state.x75 & ~this.state.x8;
        this.state.x28 = this.state.x154 & ~this.state.x28;
        this.state.x28 ^= this.state.x72;
        this.state.x28 = this.state.x75 & ~this.state.x28;
        this.state.x28 ^= this.state.x160;
        this.state.x160 = this.state.x154 & this.state.x161;
        this.state.x160 ^= this.state.x161;
        this.state.x160 &= ~this.state.x19;
        this.state.x72 = this.state.x58 | this.state.x154;
        this.state.x72 ^= this.state.x101;
        this.state.x8 ^= this.state.x72;
        // x72 ends in x46 through x75, the incoming x123, x121 and the x28 value. x123 is written
        // for the first time only later.
        this.state.x72 = this.state.x154 & this.state.x101;
        this.state.x72 ^= this.state.x162;
        this.state.x72 &= this.state.x75;
        this.state.x72 ^= this.state.x123;
        this.state.x72 = this.state.x121 & ~this.state.x72;
        this.state.x72 ^= this.state.x28;
        this.state.x46 ^= this.state.x72;
        this.state.x99 = this.state.x154 & ~this.state.x99;
        this.state.x99 ^= this.state.x58;
        this.state.x99 = this.state.x75 & this.state.x99;
        this.state.x99 ^= this.state.x16;
        this.state.x130 = this.state.x154 & ~this.state.x130;
        this.state.x130 ^= this.state.x162;
        this.state.x94 ^= this.state.x130;
        this.state.x156 = this.state.x154 & this.state.x156;
        this.state.x156 ^= this.state.x158;
        this.state.x156 = this.state.x121 & ~this.state.x156;
        this.state.x156 ^= this.state.x94;
        // After x20 is updated, the lines up to the x101 line use x20, x4, x122, x12, x36, x124
        // and x75 and finish in x11, x53, x63 and x123. x130, x162 and x156 each start from x158 &
        // ~x122 and then diverge.
        this.state.x20 ^= this.state.x156;
        this.state.x156 = this.state.x20 | this.state.x4;
        this.state.x94 = this.state.x20 & ~this.state.x122;
        this.state.x158 = this.state.x20 ^ this.state.x4;
        this.state.x130 = this.state.x158 & ~this.state.x122;
        this.state.x130 ^= this.state.x20;
        this.state.x130 = this.state.x12 & ~this.state.x130;
        this.state.x162 = this.state.x158 & ~this.state.x122;
        this.state.x162 ^= this.state.x156;
        this.state.x162 = this.state.x12 & ~this.state.x162;
        this.state.x156 = this.state.x158 & ~this.state.x122;
        this.state.x156 ^= this.state.x4;
        this.state.x147 ^= this.state.x156;
        this.state.x94 ^= this.state.x158;
        this.state.x94 &= this.state.x12;
        this.state.x156 = this.state.x122 | this.state.x158;
        this.state.x156 ^= this.state.x20;
        this.state.x162 ^= this.state.x156;
        // (x122 | x158) ^ x158 is x122 & ~x158. It is then split by x12: x158 keeps the part
        // inside x12 and x156 the part outside.
        this.state.x156 = this.state.x122 | this.state.x158;
        this.state.x156 ^= this.state.x158;
        this.state.x158 = this.state.x156 & this.state.x12;
        this.state.x156 &= ~this.state.x12;
        this.state.x16 = this.state.x4 & ~this.state.x20;
        this.state.x58 = this.state.x122 | this.state.x16;
        this.state.x72 = this.state.x12 & ~this.state.x16;
        this.state.x158 ^= this.state.x16;
        this.state.x158 |= this.state.x36;
        this.state.x28 = this.state.x16 & ~this.state.x122;
        this.state.x123 = this.state.x122 | this.state.x20;
        this.state.x145 = this.state.x4 & this.state.x20;
        this.state.x123 ^= this.state.x145;
        this.state.x94 ^= this.state.x123;
        this.state.x158 ^= this.state.x94;
        this.state.x94 = this.state.x20 & ~this.state.x4;
        this.state.x123 = this.state.x94 & ~this.state.x122;
        this.state.x123 ^= this.state.x16;
        this.state.x72 ^= this.state.x123;
        this.state.x72 |= this.state.x36;
        this.state.x72 ^= this.state.x162;
        // x162 and x72 split the same value by x124: x162 keeps x124 & ~x72, and x72 keeps only
        // its bits outside x124. Both later absorb x156 and update x63 and x53.
        this.state.x162 = this.state.x124 & ~this.state.x72;
        this.state.x72 &= ~this.state.x124;
        this.state.x123 = this.state.x12 & ~this.state.x94;
        this.state.x123 ^= this.state.x28;
        this.state.x123 &= ~this.state.x36;
        this.state.x58 ^= this.state.x94;
        this.state.x130 ^= this.state.x58;
        this.state.x123 ^= this.state.x130;
        // x130 = (x124 | x123) ^ x158 updates x11. x123 is then narrowed to x123 & x124, XORed
        // with x158 and x75, and is read again by the x67 group.
        this.state.x130 = this.state.x124 | this.state.x123;
        this.state.x130 ^= this.state.x158;
        this.state.x11 ^= this.state.x130;
        this.state.x123 &= this.state.x124;
        this.state.x123 ^= this.state.x158;
        this.state.x123 ^= this.state.x75;
        this.state.x156 ^= this.state.x94;
        this.state.x156 |= this.state.x36;
        this.state.x156 ^= this.state.x147;
        this.state.x72 ^= this.state.x156;
        this.state.x53 ^= this.state.x72;
        this.state.x162 ^= this.state.x156;
        this.state.x63 ^= this.state.x162;
        // x101 = (x154 & ~x101) ^ x82 reads the incoming x82. x100 then passes through x121 and
        // x99 into x132, and x99, x101, x82, x162, x156 and x72 are rebuilt from x132, x122, x56
        // and x36.
        this.state.x101 = this.state.x154 & ~this.state.x101;
        this.state.x101 ^= this.state.x82;
        this.state.x100 ^= this.state.x101;
        this.state.x100 = this.state.x121 & ~this.state.x100;
        this.state.x100 ^= this.state.x99;
        this.state.x132 ^= this.state.x100;
        this.state.x100 = this.state.x132 | this.state.x92;
        this.state.x99 = this.state.x132 & ~this.state.x122;
        this.state.x101 = this.state.x132 & ~this.state.x122;
        // x82 and x101 both end as x132 & ~x122 & x56.
        this.state.x82 = this.state.x101 & this.state.x56;
        this.state.x101 &= this.state.x56;
        this.state.x162 = this.state.x56 | this.state.x132;
        this.state.x162 &= ~this.state.x36;
        this.state.x156 = this.state.x122 | this.state.x132;
        this.state.x72 = this.state.x56 & ~this.state.x156;
        this.state.x156 = this.state.x56 & this.state.x156;
        // x77 = (x154 & x77) ^ x107 uses the incoming x107. It is masked by x75, mixed with x153
        // (the incoming x153 with x154 cleared), x121 and x8, and updates x135.
        this.state.x77 = this.state.x154 & this.state.x77;
        this.state.x77 ^= this.state.x107;
        this.state.x77 = this.state.x75 & ~this.state.x77;
        this.state.x77 ^= this.state.x153;
        this.state.x77 = this.state.x121 & ~this.state.x77;
        this.state.x77 ^= this.state.x8;
        this.state.x135 ^= this.state.x77;
        // With x135 updated, this group combines it with x2, x26, x34, x105 and x10, ending in
        // x45, x39, x33 and x134. x77 keeps x135 & ~x2 & ~x149 for one final XOR. For example, x8
        // = x135 | x26 makes x153 = ((x2 | x8) ^ x8) & x34, which is x2 & ~x8 & x34.
        this.state.x77 = this.state.x135 & ~this.state.x2;
        this.state.x77 &= ~this.state.x149;
        this.state.x8 = this.state.x135 | this.state.x26;
        this.state.x153 = this.state.x2 | this.state.x8;
        this.state.x153 ^= this.state.x8;
        this.state.x153 &= this.state.x34;
        this.state.x107 = this.state.x8 & ~this.state.x2;
        this.state.x107 ^= this.state.x135;
        this.state.x147 = this.state.x34 & this.state.x107;
        this.state.x107 &= ~this.state.x34;
        this.state.x94 = this.state.x8 & ~this.state.x2;
        this.state.x158 = this.state.x8 & ~this.state.x2;
        this.state.x130 = this.state.x8 & ~this.state.x26;
        this.state.x58 = this.state.x2 | this.state.x130;
        this.state.x58 ^= this.state.x135;
        this.state.x130 |= this.state.x2;
        this.state.x130 |= this.state.x34;
        this.state.x28 = this.state.x135 & ~this.state.x26;
        this.state.x16 = this.state.x28 & ~this.state.x2;
        this.state.x16 ^= this.state.x26;
        this.state.x28 &= ~this.state.x2;
        this.state.x145 = this.state.x135 & ~this.state.x2;
        this.state.x67 = this.state.x135 ^ this.state.x26;
        this.state.x155 = this.state.x67 & ~this.state.x2;
        this.state.x48 = this.state.x34 | this.state.x155;
        this.state.x48 ^= this.state.x58;
        this.state.x155 &= ~this.state.x34;
        this.state.x155 ^= this.state.x16;
        this.state.x158 ^= this.state.x67;
        this.state.x158 &= ~this.state.x34;
        this.state.x158 ^= this.state.x58;
        this.state.x158 |= this.state.x105;
        this.state.x107 ^= this.state.x67;
        this.state.x28 ^= this.state.x67;
        this.state.x16 = this.state.x34 & this.state.x28;
        this.state.x16 |= this.state.x105;
        this.state.x16 ^= this.state.x48;
        this.state.x28 = this.state.x34 & ~this.state.x28;
        this.state.x28 ^= this.state.x58;
        this.state.x158 ^= this.state.x28;
        // (x135 & ~x2) ^ x135 is x135 & x2: with x135 = 0b1100 and x2 = 0b1010, that is 0b0100 ^
        // 0b1100 = 0b1000.
        this.state.x28 = this.state.x135 & ~this.state.x2;
        this.state.x28 ^= this.state.x135;
        this.state.x58 = this.state.x28 & ~this.state.x34;
        this.state.x153 = this.state.x28 ^ this.state.x153;
        this.state.x48 = this.state.x2 | this.state.x135;
        this.state.x48 ^= this.state.x8;
        this.state.x48 |= this.state.x34;
        this.state.x48 ^= this.state.x2;
        this.state.x48 |= this.state.x105;
        this.state.x48 ^= this.state.x107;
        this.state.x107 = this.state.x135 & this.state.x26;
        this.state.x8 = this.state.x26 & ~this.state.x107;
        this.state.x8 |= this.state.x2;
        this.state.x103 = this.state.x107 ^ this.state.x2;
        this.state.x147 ^= this.state.x103;
        this.state.x147 &= ~this.state.x105;
        this.state.x58 ^= this.state.x107;
        this.state.x58 &= ~this.state.x105;
        this.state.x107 = this.state.x26 & ~this.state.x135;
        this.state.x85 = this.state.x107 & ~this.state.x34;
        this.state.x85 ^= this.state.x28;
        this.state.x85 &= ~this.state.x105;
        this.state.x85 ^= this.state.x153;
        this.state.x85 = this.state.x10 & ~this.state.x85;
        this.state.x153 = this.state.x107 & ~this.state.x2;
        this.state.x130 ^= this.state.x153;
        this.state.x130 &= this.state.x10;
        this.state.x130 ^= this.state.x158;
        this.state.x45 ^= this.state.x130;
        this.state.x8 ^= this.state.x107;
        this.state.x8 = this.state.x34 & ~this.state.x8;
        this.state.x8 ^= this.state.x67;
        this.state.x147 ^= this.state.x8;
        this.state.x85 ^= this.state.x147;
        this.state.x39 ^= this.state.x85;
        // Builds from the new x39 and x63: x85 = x39 & x63, x147 = x39 & ~x63, and x8 = (x39 &
        // ~x63) ^ x63 = x39 | x63.
        this.state.x85 = this.state.x39 & this.state.x63;
        this.state.x147 = this.state.x39 & ~this.state.x63;
        this.state.x8 = this.state.x39 & ~this.state.x63;
        this.state.x8 ^= this.state.x63;
        this.state.x94 ^= this.state.x107;
        this.state.x94 &= ~this.state.x34;
        this.state.x94 ^= this.state.x103;
        this.state.x58 ^= this.state.x94;
        this.state.x58 = this.state.x10 & ~this.state.x58;
        this.state.x58 ^= this.state.x48;
        this.state.x33 ^= this.state.x58;
        this.state.x107 ^= this.state.x2;
        this.state.x107 = this.state.x34 & ~this.state.x107;
        this.state.x107 ^= this.state.x2;
        this.state.x107 |= this.state.x105;
        this.state.x107 ^= this.state.x155;
        this.state.x107 &= this.state.x10;
        this.state.x107 ^= this.state.x16;
        this.state.x134 ^= this.state.x107;
        // x0 is assigned here for the first time, so every earlier read saw its incoming value. It
        // becomes (x62 & ~((x109 & ~x0) ^ x131)) ^ x71 and updates x129, while x62, x109, x131 and
        // x71 are read now and reused as scratch shortly after.
        this.state.x0 = this.state.x109 & ~this.state.x0;
        this.state.x0 ^= this.state.x131;
        this.state.x0 = this.state.x62 & ~this.state.x0;
        this.state.x0 ^= this.state.x71;
        this.state.x129 ^= this.state.x0;
        this.state.x167 ^= this.state.x129;
        this.state.x167 |= this.state.x19;
        this.state.x0 = this.state.x154 & this.state.x129;
        // x71 = x161 & x129, so x62 = x129 & ~x71 equals x129 & ~x161. With x129 = 0b1100 and x161
        // = 0b1010, x71 is 0b1000 and x62 is 0b0100.
        this.state.x71 = this.state.x161 & this.state.x129;
        this.state.x62 = this.state.x129 & ~this.state.x71;
        this.state.x131 = this.state.x154 & ~this.state.x62;
        this.state.x131 ^= this.state.x62;
        this.state.x131 |= this.state.x19;
        this.state.x62 = this.state.x154 & ~this.state.x71;
        this.state.x62 ^= this.state.x71;
        this.state.x62 &= ~this.state.x19;
        this.state.x109 = this.state.x19 & ~this.state.x71;
        this.state.x107 = this.state.x154 & ~this.state.x71;
        this.state.x16 = this.state.x19 & this.state.x71;
        this.state.x155 = this.state.x154 & ~this.state.x71;
        this.state.x58 = this.state.x154 & this.state.x71;
        this.state.x58 ^= this.state.x129;
        this.state.x102 ^= this.state.x58;
        this.state.x102 &= this.state.x117;
        this.state.x62 ^= this.state.x58;
        // x48 = x129 & ~x161 and its AND with x154 feed x94, x103 and x0. x0 and x94 are
        // recomputed several times in this group, so what each read sees depends on its position.
        this.state.x48 = this.state.x129 & ~this.state.x161;
        this.state.x94 = this.state.x154 & this.state.x48;
        this.state.x94 ^= this.state.x48;
        this.state.x109 ^= this.state.x94;
        this.state.x109 = this.state.x117 & ~this.state.x109;
        this.state.x94 &= ~this.state.x19;
        this.state.x103 = this.state.x154 & this.state.x48;
        this.state.x103 ^= this.state.x161;
        this.state.x128 ^= this.state.x103;
        this.state.x128 = this.state.x117 & ~this.state.x128;
        this.state.x128 ^= this.state.x94;
        this.state.x128 = this.state.x75 & ~this.state.x128;
        this.state.x0 ^= this.state.x48;
        this.state.x167 ^= this.state.x0;
        this.state.x167 = this.state.x117 & ~this.state.x167;
        this.state.x0 = this.state.x154 & this.state.x48;
        this.state.x0 ^= this.state.x71;
        this.state.x16 ^= this.state.x0;
        this.state.x16 = this.state.x117 & ~this.state.x16;
        this.state.x16 ^= this.state.x62;
        this.state.x62 = this.state.x19 & ~this.state.x0;
        this.state.x62 ^= this.state.x58;
        this.state.x167 ^= this.state.x62;
        this.state.x167 &= this.state.x75;
        this.state.x62 = this.state.x129 & ~this.state.x19;
        // x58 = x161 ^ x129 starts the last group. x94 first takes x58 ^ x154 for x131, and only
        // then does it, like x71, become x154 & ~x58.
        this.state.x58 = this.state.x161 ^ this.state.x129;
        this.state.x71 = this.state.x154 & ~this.state.x58;
        this.state.x94 = this.state.x58 ^ this.state.x154;
        this.state.x131 ^= this.state.x94;
        this.state.x94 = this.state.x154 & ~this.state.x58;
        this.state.x94 ^= this.state.x48;
        this.state.x94 ^= this.state.x19;
        this.state.x107 ^= this.state.x58;
        this.state.x160 ^= this.state.x107;
        this.state.x102 ^= this.state.x160;
        this.state.x102 = this.state.x75 & ~this.state.x102;
        this.state.x160 = this.state.x19 & ~this.state.x129;
        this.state.x160 ^= this.state.x0;
        this.state.x160 &= this.state.x117;
        this.state.x0 = this.state.x129 | this.state.x161;
        this.state.x155 ^= this.state.x0;
        this.state.x62 ^= this.state.x155;
        this.state.x160 ^= this.state.x62;
        this.state.x167 ^= this.state.x160;
        // x24 absorbs x167, which by now combines the x117- and x75-masked terms of this group.
        // The new x24, together with x86, x76, x2, x135, x149, x40, x32 and x159, drives the
        // remaining lines.
        this.state.x24 ^= this.state.x167;
        // (x24 & ~x86) ^ x24 is x24 & x86, which is then ORed with x76.
        this.state.x167 = this.state.x24 & ~this.state.x86;
        this.state.x167 ^= this.state.x24;
        this.state.x167 |= this.state.x76;
        // x160 = x24 ^ x2 is combined with x135, x149 and x40 to build x67. x155 is first x160 ^
        // x135 and, once x158 has read it, becomes x24 & ~x159.
        this.state.x160 = this.state.x24 ^ this.state.x2;
        this.state.x62 = this.state.x135 & this.state.x160;
        this.state.x62 ^= this.state.x2;
        this.state.x155 = this.state.x160 ^ this.state.x135;
        this.state.x107 = this.state.x149 | this.state.x160;
        this.state.x58 = this.state.x135 & this.state.x160;
        this.state.x48 = this.state.x135 & this.state.x24;
        this.state.x103 = this.state.x2 | this.state.x24;
        this.state.x103 = this.state.x135 & ~this.state.x103;
        this.state.x103 &= ~this.state.x149;
        this.state.x67 = this.state.x24 & this.state.x2;
        this.state.x130 = this.state.x135 & this.state.x67;
        this.state.x130 ^= this.state.x67;
        this.state.x107 ^= this.state.x130;
        this.state.x107 = this.state.x40 & ~this.state.x107;
        this.state.x107 = this.state.x32 | this.state.x107;
        this.state.x130 &= ~this.state.x149;
        this.state.x158 = this.state.x149 | this.state.x67;
        this.state.x158 ^= this.state.x155;
        this.state.x67 &= ~this.state.x149;
        this.state.x67 ^= this.state.x62;
        this.state.x67 = this.state.x40 & ~this.state.x67;
        // x155 = x24 & ~x159 starts the x86, x76 and x32 group. x153, x28, x81, x64, x18 and x119
        // are derived from it and x86, and x18 is read again in the final line.
        this.state.x155 = this.state.x24 & ~this.state.x159;
        this.state.x153 = this.state.x155 ^ this.state.x86;
        this.state.x153 &= ~this.state.x76;
        // (x86 | x155) ^ x155 is x86 & ~x155.
        this.state.x28 = this.state.x86 | this.state.x155;
        this.state.x28 ^= this.state.x155;
        this.state.x153 = this.state.x28 ^ this.state.x153;
        this.state.x28 = this.state.x155 & ~this.state.x86;
        this.state.x81 = this.state.x159 | this.state.x155;
        this.state.x64 = this.state.x81 & ~this.state.x86;
        this.state.x18 = this.state.x81 ^ this.state.x86;
        this.state.x119 = this.state.x76 | this.state.x18;
        this.state.x119 = this.state.x64 ^ this.state.x119;
        this.state.x119 &= ~this.state.x32;
        this.state.x81 &= ~this.state.x86;
        this.state.x140 = this.state.x24 & ~this.state.x86;
        this.state.x95 = this.state.x86 | this.state.x24;
        this.state.x97 = this.state.x24 & ~this.state.x86;
        this.state.x74 = this.state.x2 & ~this.state.x24;
        this.state.x103 = this.state.x74 ^ this.state.x103;
        this.state.x67 = this.state.x103 ^ this.state.x67;
        this.state.x67 &= ~this.state.x32;
        this.state.x103 = this.state.x135 & this.state.x74;
        this.state.x103 &= ~this.state.x149;
        this.state.x120 = this.state.x149 & this.state.x74;
        this.state.x74 = this.state.x2 & ~this.state.x74;
        this.state.x58 = this.state.x74 ^ this.state.x58;
        this.state.x25 = this.state.x135 & ~this.state.x74;
        this.state.x25 ^= this.state.x160;
        this.state.x25 |= this.state.x149;
        this.state.x48 = this.state.x74 ^ this.state.x48;
        this.state.x74 = this.state.x135 & ~this.state.x24;
        this.state.x130 = this.state.x74 ^ this.state.x130;
        this.state.x130 = this.state.x40 & ~this.state.x130;
        this.state.x130 = this.state.x158 ^ this.state.x130;
        // x67 absorbs x130 and x19, then is paired with x123 in several forms: x67 & ~x123, x67 &
        // x123 (twice) and, through XOR with x123, x123 & ~x67 and x67 | x123.
        this.state.x67 ^= this.state.x130;
        this.state.x67 ^= this.state.x19;
        this.state.x130 = this.state.x67 & ~this.state.x123;
        this.state.x158 = this.state.x67 & this.state.x123;
        this.state.x158 = this.state.x123 ^ this.state.x158;
        this.state.x74 = this.state.x67 & this.state.x123;
        this.state.x136 = this.state.x67 & ~this.state.x123;
        this.state.x136 = this.state.x123 ^ this.state.x136;
        this.state.x171 = this.state.x67 & this.state.x123;
        // x83 = x24 ^ x159 goes into x97 and x170 and, after x86 is XORed in, into x49. x83 is
        // then reset to x159 & ~x24, and later to x159 & ~x83, which is x159 & x24.
        this.state.x83 = this.state.x24 ^ this.state.x159;
        this.state.x97 = this.state.x83 ^ this.state.x97;
        this.state.x170 = this.state.x97 & ~this.state.x76;
        this.state.x170 |= this.state.x32;
        this.state.x83 ^= this.state.x86;
        this.state.x49 ^= this.state.x83;
        this.state.x83 = this.state.x159 & ~this.state.x24;
        this.state.x168 = this.state.x86 | this.state.x83;
        this.state.x93 ^= this.state.x168;
        // (x93 & ~x32) ^ x93 is x93 & x32, so x168 becomes x164 & ~(x93 & x32) before x167 is
        // added and the result updates x41.
        this.state.x168 = this.state.x93 & ~this.state.x32;
        this.state.x168 ^= this.state.x93;
        this.state.x168 = this.state.x164 & ~this.state.x168;
        this.state.x140 = this.state.x83 ^ this.state.x140;
        this.state.x167 ^= this.state.x140;
        this.state.x167 |= this.state.x32;
        this.state.x167 ^= this.state.x49;
        this.state.x168 ^= this.state.x167;
        this.state.x41 ^= this.state.x168;
        this.state.x140 = this.state.x76 & ~this.state.x140;
        this.state.x140 |= this.state.x32;
        this.state.x81 = this.state.x83 ^ this.state.x81;
        this.state.x168 = this.state.x83 ^ this.state.x86;
        this.state.x168 = this.state.x76 & ~this.state.x168;
        this.state.x168 = this.state.x97 ^ this.state.x168;
        this.state.x140 = this.state.x168 ^ this.state.x140;
        this.state.x28 = this.state.x83 ^ this.state.x28;
        // x98 still holds the x86 & ~x76 value set much earlier. With x28 added, it feeds x170.
        this.state.x98 ^= this.state.x28;
        this.state.x170 = this.state.x98 ^ this.state.x170;
        this.state.x83 = this.state.x159 & ~this.state.x83;
        this.state.x1 = this.state.x83 ^ this.state.x1;
        this.state.x1 = this.state.x76 & this.state.x1;
        this.state.x1 = this.state.x64 ^ this.state.x1;
        // x119 collects x1 and x140, is masked by ~x164 and updates x154. x119 is then reused at
        // once as x123 & ~x154, so x154 must be updated first.
        this.state.x119 = this.state.x1 ^ this.state.x119;
        this.state.x119 &= ~this.state.x164;
        this.state.x119 ^= this.state.x140;
        this.state.x154 ^= this.state.x119;
        this.state.x119 = this.state.x123 & ~this.state.x154;
        this.state.x74 = this.state.x119 ^ this.state.x74;
        // The new x154 is paired with x123 and x67 the way x67 and x123 were above. This fills x1,
        // x64, x98, x97, x167, x60, x6 and x171 through x177 with AND, OR and XOR combinations,
        // while x28 and x49 take x33 & ~x154 and x33 & x154.
        this.state.x119 = this.state.x154 ^ this.state.x123;
        this.state.x1 = this.state.x67 & this.state.x119;
        this.state.x1 = this.state.x154 ^ this.state.x1;
        this.state.x64 = this.state.x67 & this.state.x119;
        this.state.x64 ^= this.state.x123;
        this.state.x98 = this.state.x67 & this.state.x119;
        this.state.x28 = this.state.x33 & ~this.state.x154;
        this.state.x168 = this.state.x154 & this.state.x123;
        this.state.x97 = this.state.x67 & ~this.state.x168;
        this.state.x167 = this.state.x123 & ~this.state.x168;
        this.state.x167 = this.state.x67 & ~this.state.x167;
        this.state.x49 = this.state.x33 & this.state.x154;
        this.state.x93 = this.state.x154 | this.state.x123;
        this.state.x60 = this.state.x67 & this.state.x93;
        this.state.x60 ^= this.state.x119;
        this.state.x171 ^= this.state.x93;
        this.state.x6 = this.state.x67 & ~this.state.x93;
        this.state.x172 = this.state.x67 & this.state.x93;
        this.state.x172 ^= this.state.x123;
        this.state.x173 = this.state.x93 ^ this.state.x67;
        this.state.x97 ^= this.state.x93;
        this.state.x174 = this.state.x93 & ~this.state.x123;
        this.state.x174 = this.state.x67 & ~this.state.x174;
        this.state.x175 = this.state.x67 & ~this.state.x93;
        this.state.x175 ^= this.state.x154;
        // x176 = x154 & ~x123 is read by x98, x177 and x167 before it is narrowed to x67 & x176
        // and XORed with x93.
        this.state.x176 = this.state.x154 & ~this.state.x123;
        this.state.x98 ^= this.state.x176;
        this.state.x177 = this.state.x67 & this.state.x176;
        this.state.x167 ^= this.state.x176;
        this.state.x176 = this.state.x67 & this.state.x176;
        this.state.x176 ^= this.state.x93;
        // Combines x95, which is x86 | x24 here, with x83, which is x159 & x24 by now. After masks
        // by x76, x32 and x164 and the XOR with x170, it updates x84, whose only other change is
        // at the start of the method.
        this.state.x95 = this.state.x83 ^ this.state.x95;
        this.state.x83 = this.state.x95 & ~this.state.x76;
        this.state.x83 = this.state.x81 ^ this.state.x83;
        this.state.x83 |= this.state.x32;
        this.state.x95 &= ~this.state.x76;
        this.state.x95 = this.state.x86 ^ this.state.x95;
        this.state.x95 |= this.state.x32;
        this.state.x95 = this.state.x153 ^ this.state.x95;
        this.state.x95 = this.state.x164 & this.state.x95;
        this.state.x95 = this.state.x170 ^ this.state.x95;
        this.state.x84 ^= this.state.x95;
        // x95 restarts as x24 & ~x2. x170, x81, x48, x178 and x103 are built from it with x135,
        // x149 and x40, ending in x81 and then x15, while x77 takes its final XOR from x2 | x95.
        this.state.x95 = this.state.x24 & ~this.state.x2;
        this.state.x170 = this.state.x135 & this.state.x95;
        this.state.x170 = this.state.x95 ^ this.state.x170;
        this.state.x153 = this.state.x40 & ~this.state.x170;
        this.state.x81 = this.state.x149 | this.state.x95;
        this.state.x81 = this.state.x48 ^ this.state.x81;
        this.state.x81 = this.state.x40 & this.state.x81;
        this.state.x81 = this.state.x170 ^ this.state.x81;
        this.state.x81 |= this.state.x32;
        this.state.x170 = this.state.x135 & ~this.state.x95;
        this.state.x48 = this.state.x2 | this.state.x95;
        this.state.x178 = this.state.x48 ^ this.state.x135;
        this.state.x103 = this.state.x178 ^ this.state.x103;
        this.state.x103 = this.state.x40 & this.state.x103;
        this.state.x170 = this.state.x48 ^ this.state.x170;
        this.state.x170 &= ~this.state.x149;
        this.state.x170 = this.state.x58 ^ this.state.x170;
        this.state.x77 ^= this.state.x48;
        this.state.x48 = this.state.x135 & ~this.state.x95;
        this.state.x48 = this.state.x95 ^ this.state.x48;
        this.state.x48 &= this.state.x149;
        this.state.x48 = this.state.x160 ^ this.state.x48;
        this.state.x153 = this.state.x48 ^ this.state.x153;
        this.state.x81 = this.state.x153 ^ this.state.x81;
        this.state.x15 = this.state.x81 ^ this.state.x15;
        // The last four lines leave x81 = (x76 | ((x24 & ~x86) ^ x155)) ^ x18. Here x155 is still
        // x24 & ~x159, and x18 was set from the earlier x81 and x86, so this is the final value of
        // x81.
        this.state.x81 = this.state.x24 & ~this.state.x86;
        this.state.x81 = this.state.x155 ^ this.state.x81;
        this.state.x81 = this.state.x76 | this.state.x81;
        this.state.x81 ^= this.state.x18;
    }
}
