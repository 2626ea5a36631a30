/*
 * Holds mutable long words and no methods. The round classes take an instance in their
 * constructors and change its package-private fields in place, so rounds built on one instance see
 * each other's results. PermutationRoundsTest sorts these fields by name, fills them in that order
 * from a seeded Random and hashes them in the same order. Adding, removing or renaming any field
 * therefore changes every known answer there, even for rounds that never touch it.
 */
package unnamed;

/**
 * The shared state words. KeccakRound works on the slice words, StatePermutation and StateRound
 * on the lettered ones; a round reads and writes them in place.
 */
final class PermutationState {

    /**
     * The tests sort by name as strings, not by number, so slice1 is followed by slice10, slice100
     * and so on before slice2. The order of the declarations here does not matter.
     */
    long slice0, slice1, slice2, slice3, slice4, slice5, slice6, slice7, slice8;
    long slice9, slice10, slice11, slice12, slice13, slice14, slice15, slice16, slice17;
    long slice18, slice19, slice20, slice21, slice22, slice23, slice24, slice25, slice26;
    long slice27, slice28, slice29, slice30, slice31, slice32, slice33, slice34, slice35;
    long slice36, slice37, slice39, slice40, slice41, slice43, slice45, slice46, slice47;
    long slice48, slice49, slice50, slice52, slice53, slice54, slice55, slice56, slice57;
    long slice58, slice59, slice60, slice61, slice62, slice63, slice64, slice65, slice66;
    long slice67, slice68, slice69, slice70, slice71, slice72, slice73, slice74, slice75;
    long slice76, slice77, slice78, slice79, slice80, slice81, slice82, slice83, slice84;
    long slice85, slice86, slice87, slice88, slice89, slice90, slice91, slice92, slice93;
    long slice94, slice95, slice96, slice97, slice98, slice99, slice100, slice101, slice102;
    long slice103, slice104, slice105, slice106, slice107, slice108, slice109, slice110, slice111;
    long slice112, slice113, slice114, slice115, slice116, slice117, slice118, slice119, slice120;
    long slice121, slice122, slice123, slice124, slice125, slice126, slice127, slice128, slice129;
    long slice130, slice131, slice132, slice133, slice134, slice135, slice136, slice137, slice138;
    long slice139, slice140, slice141, slice142, slice143, slice144, slice145, slice146, slice147;
    long slice148, slice149, slice150, slice151, slice152, slice153, slice154, slice155, slice156;
    long slice157, slice158, slice159, slice160, slice161, slice162, slice163, slice164, slice165;
    long slice166, slice167, slice168, slice169, slice170, slice171, slice172, slice173, slice174;
    long slice175, slice176, slice177, slice178;

    /**
     * Upper- and lower-case names are separate fields. In the tests' name sort every upper-case
     * name comes first, since A to Z precede a by character code, and a comes just before aA.
     */
    long A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P;
    long Q, R, S, T, U, V, W, X, Y, Z, a, b, c, d, e, f;
    long g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v;
    long w, x, y, z, aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL;
    long aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab;
    long ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar;
    long as, at, au, av, aw, ax, ay, az, bA, bB, bC, bD, bE, bF, bG, bH;
    long bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX;
    long bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn;
    long bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, ca, cb, cc, cd;
    long ce, cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp;
}
