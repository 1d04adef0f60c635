/*
 * Supplies constant data and nothing else: int arrays that each list a group of attribute resource
 * ids, and int position constants that pick one entry inside such a group. A position is
 * meaningful only together with the array it was counted against. The same id often appears in
 * several arrays at different positions, so a position cannot be moved from one array to another.
 * In every array the ids run in ascending order, so the ones near 16.8 million come before the
 * ones near 2.13 billion.
 */
package app.resources;

// Attribute resource id sets, and the positions of single attributes within those sets.
public final class ResourceIds {
    /**
     * Twenty-nine ids. 2130903427 sits at position 12 here, counting from 0, but at position 3 in
     * set_k and at 0 in set_S1, so a position found for one array reads a different id, or fails,
     * when applied to another.
     */
    public static final int[] set_a = {
            2130903107, 2130903114, 2130903115, 2130903329, 2130903330, 2130903331, 2130903332, 2130903333,
            2130903334, 2130903372, 2130903394, 2130903395, 2130903427, 2130903546, 2130903553, 2130903559,
            2130903560, 2130903564, 2130903587, 2130903610, 2130903740, 2130903870, 2130903924, 2130903932,
            2130903933, 2130904070, 2130904075, 2130904205, 2130904220
    };

    /**
     * A single entry, so 0 is the only index that reads it and any other index throws
     * ArrayIndexOutOfBoundsException. The same id 16842931 also opens set_P1, set_u2 and set_q4,
     * where it is likewise at position 0.
     */
    public static final int[] set_b = { 16842931 };

    /**
     * Single id 16843071. It recurs in set_g0 at position 0, in set_F7 at position 4, and in
     * set_K1 and set_N1 at position 11, so where it sits depends on which array is read.
     */
    public static final int[] set_c = { 16843071 };

    /**
     * Length 0: it holds no ids, any index including 0 throws ArrayIndexOutOfBoundsException, and
     * a loop over it runs zero times, so code reading it has to check the length first.
     */
    public static final int[] set_d = { };

    /**
     * Six ids, five of them shared with set_a. 2130903107 is at position 0 in both, but 2130904220
     * is at 5 here and at 28 in set_a, because set_a holds many more ids between the two.
     */
    public static final int[] set_e = {
            2130903107, 2130903114, 2130903265, 2130903546, 2130904075, 2130904220
    };

    public static final int[] set_f = { 2130903454, 2130903593 };

    /**
     * Eight ids. Only the first, 16842994, is from the smaller range, and it is also at position 1
     * of both set_U5 and set_M7.
     */
    public static final int[] set_g = {
            16842994, 2130903172, 2130903175, 2130903728, 2130903729, 2130903865, 2130904016, 2130904022
    };

    /**
     * Holds the same six values, in the same order, as set_O5. They are two distinct array
     * objects, so == between them is false while java.util.Arrays.equals returns true, and any
     * position reads the same id in both.
     */
    public static final int[] set_h = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * 16843161 is at position 1 here, at position 0 in set_j, and is the only entry of set_P5.
     */
    public static final int[] set_i = { 16842960, 16843161 };

    /**
     * Four ids. After the shared first entry, the other three, 16843849 to 16843851, are
     * consecutive, so they sit at positions 1, 2 and 3 in id order.
     */
    public static final int[] set_j = {
            16843161, 16843849, 16843850, 16843851
    };

    /**
     * Eight ids. Besides 2130903427 at position 3, it shares 16842964 at position 0 with set_G2
     * and set_K7, and with set_q4, where that id is at position 1.
     */
    public static final int[] set_k = {
            16842964, 16843919, 16844096, 2130903427, 2130903455, 2130903718, 2130903719, 2130904060
    };

    /**
     * Four ids in two consecutive pairs, 2130904051 to 2130904052 and 2130904056 to 2130904057, so
     * position 2 reads 2130904056, not 2130904053.
     */
    public static final int[] set_t = {
            2130904051, 2130904052, 2130904056, 2130904057
    };

    /**
     * Three consecutive ids, so a position equals the id minus 2130903712; for example, 2130903714
     * is at 2.
     */
    public static final int[] set_u = { 2130903712, 2130903713, 2130903714 };

    /**
     * A second empty array besides set_d. Its length is 0 too, so every indexed read fails in the
     * same way.
     */
    public static final int[] set_y = { };

    /**
     * Four ids. The three larger ones are not consecutive, because 2130904041 is followed by
     * 2130904203 and 2130904204.
     */
    public static final int[] set_z = {
            16843033, 2130904041, 2130904203, 2130904204
    };

    /**
     * Shaped like set_z, with one smaller-range id and then three larger ones. 16843074 is also at
     * position 2 of set_R5.
     */
    public static final int[] set_A = {
            16843074, 2130904199, 2130904200, 2130904201
    };

    /**
     * All seven ids come from the smaller range. Its first, 16842804, also opens set_C, set_i0,
     * set_A7, set_F7 and set_Y3.
     */
    public static final int[] set_B = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * Twenty-two ids. Four of them, 2130903524, 2130903533, 2130904118 and 2130904173, sit at
     * positions 16, 17, 20 and 21 here and also close set_W5 at positions 12 to 15.
     */
    public static final int[] set_C = {
            16842804, 2130903101, 2130903102, 2130903103, 2130903104, 2130903105, 2130903408, 2130903409,
            2130903410, 2130903411, 2130903413, 2130903414, 2130903415, 2130903416, 2130903431, 2130903488,
            2130903524, 2130903533, 2130903636, 2130903721, 2130904118, 2130904173
    };

    /**
     * The longest array here. 2130903043 through 2130903055 run without a gap at positions 2 to
     * 14. 2130903056 is absent, so 2130903057 is at 15 rather than 16.
     */
    public static final int[] set_D = {
            16842839, 16842926, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048,
            2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903057,
            2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065,
            2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073,
            2130903074, 2130903075, 2130903079, 2130903080, 2130903081, 2130903082, 2130903083, 2130903100,
            2130903143, 2130903164, 2130903165, 2130903166, 2130903167, 2130903168, 2130903177, 2130903178,
            2130903212, 2130903223, 2130903278, 2130903279, 2130903280, 2130903282, 2130903283, 2130903284,
            2130903285, 2130903303, 2130903305, 2130903316, 2130903344, 2130903390, 2130903391, 2130903392,
            2130903397, 2130903402, 2130903420, 2130903421, 2130903424, 2130903425, 2130903426, 2130903559,
            2130903577, 2130903724, 2130903725, 2130903726, 2130903727, 2130903730, 2130903731, 2130903732,
            2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903897, 2130903898,
            2130903899, 2130903923, 2130903925, 2130903940, 2130903942, 2130903943, 2130903944, 2130903970,
            2130903971, 2130903972, 2130903973, 2130904032, 2130904033, 2130904083, 2130904141, 2130904143,
            2130904144, 2130904145, 2130904147, 2130904148, 2130904149, 2130904150, 2130904161, 2130904162,
            2130904223, 2130904224, 2130904226, 2130904227, 2130904273, 2130904287, 2130904288, 2130904289,
            2130904290, 2130904291, 2130904292, 2130904293, 2130904294, 2130904295, 2130904296
    };

    /**
     * Twelve ids in scattered runs. 2130903121 is at position 3, because 2130903120 is absent.
     */
    public static final int[] set_E = {
            2130903108, 2130903118, 2130903119, 2130903121, 2130903122, 2130903123, 2130903561, 2130903562,
            2130903796, 2130903878, 2130904270, 2130904271
    };

    public static final int[] set_F = {
            16843065, 2130903551, 2130903588, 2130903809, 2130904009, 2130904011, 2130904235, 2130904238,
            2130904243
    };

    /**
     * Sixteen ids. 2130903472 through 2130903478 fill positions 2 to 8. 2130903890, 2130903892 and
     * 2130903893 sit at 12 to 14 and appear together again in set_I and set_m2.
     */
    public static final int[] set_G = {
            2130903116, 2130903427, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477,
            2130903478, 2130903554, 2130903804, 2130903869, 2130903890, 2130903892, 2130903893, 2130903954
    };

    /**
     * Two ids. 16843072 also appears in set_g0, set_K1, set_L1, set_N1, set_E7 and set_F7.
     */
    public static final int[] set_H = { 16843072, 2130903604 };

    /**
     * Twenty-two ids. Positions 13 to 19 hold exactly the seven ids of set_m2, in the same order,
     * so adding 13 to a set_m2 position gives the same id's position here; for example, 2130903890
     * is at 3 in set_m2 and at 16 here.
     */
    public static final int[] set_I = {
            16843039, 16843040, 16843840, 2130903116, 2130903130, 2130903131, 2130903132, 2130903133,
            2130903134, 2130903136, 2130903137, 2130903138, 2130903539, 2130903747, 2130903748, 2130903749,
            2130903890, 2130903892, 2130903893, 2130903896, 2130903977, 2130903985
    };

    public static final int[] set_e0 = { 2130903084 };

    public static final int[] set_f0 = { 2130903939, 2130904008 };

    /**
     * Thirteen ids. Its tail of 2130903335, 2130903336, 2130903338, 2130903339 and 2130903341 is a
     * subset of set_y5, which also holds 2130903337 and 2130903340, so 2130903338 is at position
     * 10 here but at 3 in set_y5.
     */
    public static final int[] set_g0 = {
            16843071, 16843072, 2130903188, 2130903189, 2130903190, 2130903192, 2130903193, 2130903194,
            2130903335, 2130903336, 2130903338, 2130903339, 2130903341
    };

    public static final int[] set_h0 = {
            16843016, 2130903209, 2130903210, 2130903211
    };

    /**
     * Forty-two ids, with the seven smaller-range ones at positions 0 to 6. 2130903977 and
     * 2130903985 sit next to each other near the end, as they do in several other arrays.
     */
    public static final int[] set_i0 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903215, 2130903216,
            2130903220, 2130903221, 2130903224, 2130903225, 2130903226, 2130903228, 2130903229, 2130903230,
            2130903231, 2130903232, 2130903233, 2130903234, 2130903239, 2130903240, 2130903241, 2130903243,
            2130903258, 2130903259, 2130903260, 2130903261, 2130903262, 2130903263, 2130903264, 2130903441,
            2130903552, 2130903565, 2130903569, 2130903958, 2130903977, 2130903985, 2130904013, 2130904163,
            2130904178
    };

    public static final int[] set_X0 = {
            2130903214, 2130903235, 2130903236, 2130903237, 2130903974, 2130904023, 2130904024
    };

    public static final int[] set_Y0 = { 2130903589, 2130903591, 2130903592 };

    public static final int[] set_Z0 = { 2130903254, 2130903257 };

    public static final int[] set_c1 = { 2130903255, 2130903779, 2130903975 };

    /**
     * Twenty-four ids. 2130903457 through 2130903464 run without a gap at positions 4 to 11.
     */
    public static final int[] set_g1 = {
            2130903269, 2130903270, 2130903271, 2130903342, 2130903457, 2130903458, 2130903459, 2130903460,
            2130903461, 2130903462, 2130903463, 2130903464, 2130903471, 2130903535, 2130903799, 2130903965,
            2130903967, 2130904061, 2130904205, 2130904207, 2130904208, 2130904215, 2130904219, 2130904222
    };

    public static final int[] set_F1 = { 2130903650, 2130903651 };

    /**
     * Five ids. 16843173 at position 0 also opens set_k2 and is at position 2 of set_n4.
     */
    public static final int[] set_I1 = {
            16843173, 16843551, 16844359, 2130903085, 2130903632
    };

    /**
     * Four ids that start the same way as set_A3, yet 2130903179 is at position 2 here, at 5 in
     * set_A3 and at 0 in set_N3.
     */
    public static final int[] set_J1 = {
            16843015, 2130903169, 2130903179, 2130903180
    };

    /**
     * Well over a hundred ids, with most of them also in set_N1. set_N1 adds 16843189 and 16843190
     * and leaves out 2130903670, so the positions drift apart after the first difference: 16843551
     * is at 13 here but at 15 in set_N1.
     */
    public static final int[] set_K1 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130903089, 2130903090, 2130903125, 2130903126, 2130903127, 2130903208, 2130903324, 2130903325,
            2130903407, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510,
            2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903518, 2130903519,
            2130903520, 2130903521, 2130903522, 2130903542, 2130903652, 2130903653, 2130903654, 2130903655,
            2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663,
            2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671,
            2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679,
            2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687,
            2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695,
            2130903696, 2130903697, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704,
            2130903705, 2130903706, 2130903707, 2130903710, 2130903715, 2130903859, 2130903860, 2130903905,
            2130903912, 2130903917, 2130903934, 2130903935, 2130903936, 2130904246, 2130904248, 2130904250,
            2130904278
    };

    /**
     * Overlaps heavily with set_K1 but adds the run 16842965 to 16842969 near the start, so the
     * two disagree from position 1 onward, where this array holds 16842965 and set_K1 holds
     * 16842960.
     */
    public static final int[] set_L1 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
            16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903125, 2130903126,
            2130903127, 2130903208, 2130903247, 2130903248, 2130903249, 2130903250, 2130903251, 2130903321,
            2130903324, 2130903325, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509,
            2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903518,
            2130903519, 2130903520, 2130903521, 2130903522, 2130903542, 2130903644, 2130903652, 2130903653,
            2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661,
            2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669,
            2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677,
            2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685,
            2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693,
            2130903694, 2130903695, 2130903696, 2130903697, 2130903699, 2130903700, 2130903701, 2130903702,
            2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903710, 2130903711, 2130903715
    };

    public static final int[] set_M1 = { 2130903327, 2130903916 };

    /**
     * Both 2130903670 and 2130903693 from set_K1 are missing here, and each gap shifts every later
     * id one position lower than in a list that keeps them.
     */
    public static final int[] set_N1 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130903089, 2130903090, 2130903125, 2130903126, 2130903127, 2130903208,
            2130903320, 2130903324, 2130903325, 2130903388, 2130903407, 2130903504, 2130903505, 2130903506,
            2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514,
            2130903515, 2130903516, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903542,
            2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659,
            2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667,
            2130903668, 2130903669, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676,
            2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684,
            2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692,
            2130903694, 2130903695, 2130903696, 2130903697, 2130903699, 2130903700, 2130903701, 2130903702,
            2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903710, 2130903715, 2130903859,
            2130903860, 2130903905, 2130903912, 2130903917, 2130903936, 2130904248, 2130904250
    };

    public static final int[] set_O1 = { 2130903631, 2130904059 };

    public static final int[] set_P1 = {
            16842931, 2130903647, 2130903648, 2130903649, 2130903698, 2130903708, 2130903709
    };

    /**
     * Eleven ids. 2130903366 to 2130903371 fill positions 1 to 6, then 2130903372 is absent, so
     * 2130903373 is at 7.
     */
    public static final int[] set_Q1 = {
            2130903098, 2130903366, 2130903367, 2130903368, 2130903369, 2130903370, 2130903371, 2130903373,
            2130903374, 2130903375, 2130903806
    };

    public static final int[] set_R1 = {
            2130903096, 2130903097, 2130903124, 2130903277, 2130903412, 2130903538, 2130904031, 2130904184
    };

    /**
     * One id, 2130903427. It also appears in set_a, set_k, set_G, set_T1, set_X1, set_G2, set_o4,
     * set_q4 and set_B5, but only here is it at position 0.
     */
    public static final int[] set_S1 = { 2130903427 };

    public static final int[] set_T1 = {
            2130903268, 2130903427, 2130903465, 2130903552, 2130904013, 2130904017
    };

    public static final int[] set_U1 = { 2130903128, 2130903129 };

    public static final int[] set_X1 = {
            16842766, 2130903116, 2130903117, 2130903142, 2130903427, 2130903441, 2130903479, 2130903480,
            2130903552, 2130903563, 2130903798, 2130903931, 2130903958, 2130903977, 2130903985, 2130904013,
            2130904266
    };

    /**
     * Repeats only the first entry of set_U1, so position 0 reads 2130903128 in both, while
     * position 1 exists only in set_U1.
     */
    public static final int[] set_Y1 = { 2130903128 };

    public static final int[] set_a2 = { 2130903621, 2130903722 };

    /**
     * Seven consecutive ids, so a position is the id minus 2130903525; 2130903528 is at 3, and 6
     * is the last valid position.
     */
    public static final int[] set_b2 = {
            2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531
    };

    /**
     * Ten ids. 16844082 and 16844083 sit at 0 and 1, then 16844095 follows, so neighbouring
     * positions do not mean neighbouring ids.
     */
    public static final int[] set_c2 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130903523, 2130903532, 2130903533,
            2130903534, 2130904255
    };

    public static final int[] set_d2 = { 16843017, 16843264, 2130903536 };

    public static final int[] set_h2 = {
            16842755, 16842960, 16842961
    };

    /**
     * Equals set_h2 without its middle id 16842960, so 16842961 moves from position 2 there to 1
     * here, while 16842755 stays at 0.
     */
    public static final int[] set_i2 = { 16842755, 16842961 };

    /**
     * Twelve ids, all from the smaller range, in runs such as 16844048 to 16844051 at positions 8
     * to 11.
     */
    public static final int[] set_j2 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
    };

    public static final int[] set_k2 = {
            16843173, 16844052
    };

    public static final int[] set_l2 = {
            2130903087, 2130903139, 2130903163, 2130903343, 2130903363, 2130903578, 2130903579,
            2130903580, 2130903581, 2130903888, 2130903960, 2130903961, 2130903962, 2130904280
    };

    public static final int[] set_m2 = {
            2130903747, 2130903748, 2130903749, 2130903890, 2130903892, 2130903893, 2130903896
    };

    /**
     * Nineteen ids. Unlike set_o2, it also holds 16843552, 16843553 and 2130904246, so 16843554 is
     * at position 3 here and at 1 in set_o2.
     */
    public static final int[] set_n2 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130903365, 2130903537, 2130903859, 2130903861, 2130904246,
            2130904248, 2130904250
    };

    public static final int[] set_o2 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903365, 2130903537, 2130903859, 2130903861, 2130904248, 2130904250, 2130904282,
            2130904283, 2130904284, 2130904285, 2130904286
    };

    /**
     * Twelve ids. 2130903907 through 2130903910 are consecutive at positions 6 to 9.
     */
    public static final int[] set_p2 = {
            2130903365, 2130903407, 2130903537, 2130903629, 2130903861, 2130903905, 2130903907,
            2130903908, 2130903909, 2130903910, 2130904025, 2130904248
    };

    /**
     * Has the same length, 21, as set_o2 and matches it through position 15. From position 16 on,
     * each id is one lower than in set_o2, for example 2130904281 here against 2130904282 there.
     */
    public static final int[] set_q2 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903365, 2130903537, 2130903859, 2130903861, 2130904248, 2130904250, 2130904281,
            2130904282, 2130904283, 2130904284, 2130904285
    };

    /**
     * Thirteen ids in short runs, with 2130904252 to 2130904254 at positions 7 to 9 and 2130904275
     * to 2130904277 at 10 to 12.
     */
    public static final int[] set_r2 = {
            2130903537, 2130903861, 2130903862, 2130903863, 2130903880, 2130903882, 2130903883,
            2130904252, 2130904253, 2130904254, 2130904275, 2130904276, 2130904277
    };

    /**
     * Over seventy ids, close to set_K1 but starting 16842948 and then 16842996, so most positions
     * differ from both set_K1 and set_L1. It ends with 2130903797, 2130903801, 2130903808 and
     * 2130903812.
     */
    public static final int[] set_s2 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130903125, 2130903126, 2130903127, 2130903208, 2130903324, 2130903325, 2130903542, 2130903652,
            2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660,
            2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668,
            2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676,
            2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684,
            2130903685, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693,
            2130903694, 2130903695, 2130903696, 2130903697, 2130903699, 2130903700, 2130903701, 2130903702,
            2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903710, 2130903715, 2130903797,
            2130903801, 2130903808, 2130903812
    };

    /**
     * Nine ids. 16843046 to 16843048 sit at positions 2 to 4, and 2130903395 at 5 is also at
     * position 11 of set_a.
     */
    public static final int[] set_t2 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130903395, 2130903400, 2130903802,
            2130904012
    };

    /**
     * Four smaller-range ids. 16842996 and 16842997, at 1 and 2 here, sit at 3 and 4 in set_K1.
     */
    public static final int[] set_u2 = {
            16842931, 16842996, 16842997, 16843137
    };

    public static final int[] set_v2 = {
            2130903586, 2130903590
    };

    public static final int[] set_w2 = {
            16843436, 16843437
    };

    /**
     * Four consecutive ids, so a position equals the id minus 2130903109; indexing with 2 yields
     * 2130903111.
     */
    public static final int[] set_x2 = {
            2130903109, 2130903110, 2130903111, 2130903112
    };

    /**
     * Six consecutive ids starting at 2130903751, so 2130903756 is at position 5.
     */
    public static final int[] set_y2 = {
            2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756
    };

    /**
     * 16843296, at position 0 here, is at position 2 in set_m5.
     */
    public static final int[] set_z2 = {
            16843296, 16843916, 2130904018, 2130904019, 2130904020, 2130904021
    };

    /**
     * Twenty-two ids. 16843191 to 16843194 sit at positions 1 to 4 and reappear in set_o3 at 0 to
     * 3, one place lower because set_o3 lacks 16842964.
     */
    public static final int[] set_G2 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903116, 2130903117,
            2130903351, 2130903427, 2130903564, 2130903566, 2130903567, 2130903568, 2130903570,
            2130903571, 2130903958, 2130903977, 2130903985, 2130904062, 2130904063, 2130904221
    };

    public static final int[] set_b3 = {
            2130903213, 2130903974, 2130904024
    };

    /**
     * Ten ids. 2130903378 to 2130903381 are consecutive at positions 1 to 4, and 2130904301 to
     * 2130904303 close the array at 7 to 9.
     */
    public static final int[] set_f3 = {
            16843277, 2130903378, 2130903379, 2130903380, 2130903381, 2130903875, 2130903941,
            2130904301, 2130904302, 2130904303
    };

    public static final int[] set_o3 = {
            16843191, 16843192, 16843193, 16843194, 2130903602, 2130903614, 2130903615, 2130903622,
            2130903623, 2130903627
    };

    /**
     * Thirteen ids. 2130903217 to 2130903220 sit at positions 3 to 6, after 2130903191 and
     * 2130903215.
     */
    public static final int[] set_z3 = {
            16843237, 2130903191, 2130903215, 2130903217, 2130903218, 2130903219, 2130903220,
            2130903958, 2130903977, 2130903985, 2130904053, 2130904062, 2130904063
    };

    public static final int[] set_A3 = {
            16843015, 2130903169, 2130903171, 2130903173, 2130903174, 2130903179, 2130903206,
            2130903222, 2130903444, 2130903450, 2130904267
    };

    public static final int[] set_L3 = {
            2130904054, 2130904055
    };

    /**
     * Five ids. 2130903398 and 2130903399, at 1 and 2 here, are at 5 and 6 in set_q4.
     */
    public static final int[] set_M3 = {
            2130903396, 2130903398, 2130903399, 2130903401, 2130903637
    };

    public static final int[] set_N3 = {
            2130903179, 2130904267
    };

    /**
     * Just the pair 2130903977 and 2130903985. The same two ids sit side by side, in this order,
     * in set_I, set_i0, set_X1, set_G2, set_z3, set_q4, set_y5, set_B5 and set_m6.
     */
    public static final int[] set_Q3 = {
            2130903977, 2130903985
    };

    public static final int[] set_T3 = {
            2130904187, 2130904188, 2130904189, 2130904239, 2130904240, 2130904241
    };

    public static final int[] set_U3 = {
            16843958, 16844159, 2130903721
    };

    /**
     * Differs from set_U3 only at position 0, which holds 16842804 here and 16843958 there;
     * positions 1 and 2 read the same ids in both.
     */
    public static final int[] set_Y3 = {
            16842804, 16844159, 2130903721
    };

    public static final int[] set_c4 = {
            2130903256, 2130903630
    };

    public static final int[] set_d4 = {
            2130903741, 2130903743, 2130903869, 2130904071, 2130904206
    };

    public static final int[] set_e4 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * Twenty-three ids. It holds five of set_e4's six ids but not 16843232, so set_e4's position 5
     * has no counterpart here, and 16843156 is at 2 in set_e4 but at 4 here.
     */
    public static final int[] set_f4 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
            16843234, 16843235, 16843236, 16843237, 16843375, 2130903056, 2130903076, 2130903078,
            2130903086, 2130903328, 2130903570, 2130903571, 2130903879, 2130904010, 2130904229
    };

    /**
     * Nine ids. 16843052 through 16843057 are consecutive at positions 1 to 6.
     */
    public static final int[] set_g4 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903930,
            2130904064
    };

    /**
     * Six consecutive ids starting at 2130903813, so a position is the id minus 2130903813.
     */
    public static final int[] set_h4 = {
            2130903813, 2130903814, 2130903815, 2130903816, 2130903817, 2130903818
    };

    public static final int[] set_i4 = {
            2130903089, 2130903090, 2130903407, 2130903858, 2130903860, 2130903905, 2130903934,
            2130903935, 2130903936, 2130904248
    };

    public static final int[] set_j4 = {
            2130903881, 2130903884
    };

    public static final int[] set_k4 = {
            2130903093, 2130903364, 2130903644, 2130903819, 2130903859, 2130904014
    };

    public static final int[] set_l4 = {
            2130903382, 2130903645
    };

    /**
     * Three consecutive ids, 2130904115 to 2130904117, at positions 0 to 2.
     */
    public static final int[] set_m4 = {
            2130904115, 2130904116, 2130904117
    };

    public static final int[] set_n4 = {
            16843093, 16843097, 16843173, 2130903746, 2130903977
    };

    /**
     * Fourteen ids. 2130903601 is at position 3 here and at 10 in set_q4, because the two arrays
     * hold different ids before it.
     */
    public static final int[] set_o4 = {
            2130903116, 2130903427, 2130903600, 2130903601, 2130903606, 2130903607, 2130903611,
            2130903612, 2130903613, 2130903625, 2130903626, 2130903627, 2130903635, 2130903803
    };

    public static final int[] set_p4 = {
            2130903545, 2130903609, 2130903805, 2130903890, 2130903896
    };

    /**
     * Thirty-five ids, four of them from the smaller range. 2130903613 through 2130903620 run
     * without a gap at positions 16 to 23.
     */
    public static final int[] set_q4 = {
            16842931, 16842964, 16842973, 16843039, 2130903145, 2130903398, 2130903399, 2130903418,
            2130903427, 2130903545, 2130903601, 2130903603, 2130903605, 2130903606, 2130903607,
            2130903608, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618,
            2130903619, 2130903620, 2130903624, 2130903627, 2130903628, 2130903803, 2130903977,
            2130903985, 2130904065, 2130904066, 2130904067, 2130904068, 2130904230
    };

    public static final int[] set_Y4 = {
            2130903253, 2130904113
    };

    /**
     * Nineteen ids. 2130904036 to 2130904040 are consecutive at positions 11 to 15.
     */
    public static final int[] set_Z4 = {
            2130903099, 2130903404, 2130903405, 2130903406, 2130903720, 2130903793, 2130903800,
            2130903864, 2130903873, 2130903886, 2130903959, 2130904036, 2130904037, 2130904038,
            2130904039, 2130904040, 2130904231, 2130904232, 2130904233
    };

    public static final int[] set_a5 = {
            16843126, 16843465, 2130903887
    };

    public static final int[] set_b5 = {
            2130904050
    };

    public static final int[] set_c5 = {
            16842972, 16843551, 2130903686, 2130903859, 2130904278
    };

    /**
     * One id, 2130903779, which is also at position 1 of set_c1.
     */
    public static final int[] set_d5 = {
            2130903779
    };

    public static final int[] set_f5 = {
            2130903810, 2130904269
    };

    public static final int[] set_g5 = {
            2130903889, 2130903895
    };

    /**
     * Twelve ids. 2130903481 to 2130903485 sit at positions 3 to 7, after three smaller-range ids.
     */
    public static final int[] set_h5 = {
            16842948, 16842987, 16842993, 2130903481, 2130903482, 2130903483, 2130903484,
            2130903485, 2130903646, 2130903955, 2130904030, 2130904042
    };

    public static final int[] set_i5 = {
            2130903594
    };

    public static final int[] set_k5 = {
            2130903135
    };

    public static final int[] set_m5 = {
            16842970, 16843039, 16843296, 16843364, 2130903258, 2130903319, 2130903384, 2130903540,
            2130903572, 2130903643, 2130903937, 2130903938, 2130903968, 2130903969, 2130904069,
            2130904079, 2130904279
    };

    /**
     * Ten ids from 2130903346 to 2130903356 with 2130903351 missing, so a position equals the id
     * minus 2130903346 only up to 2130903350; 2130903352 is at 5, not 6.
     */
    public static final int[] set_n5 = {
            2130903346, 2130903347, 2130903348, 2130903349, 2130903350, 2130903352, 2130903353,
            2130903354, 2130903355, 2130903356
    };

    /**
     * Eleven ids. 2130903335 to 2130903341 fill positions 0 to 6 without a gap, so for those seven
     * a position is the id minus 2130903335.
     */
    public static final int[] set_y5 = {
            2130903335, 2130903336, 2130903337, 2130903338, 2130903339, 2130903340, 2130903341,
            2130903977, 2130903985, 2130904062, 2130904063
    };

    /**
     * Twenty-two ids. 2130904185 and 2130904186 sit at positions 9 and 10, then the run jumps to
     * 2130904190 at 11.
     */
    public static final int[] set_z5 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130903543, 2130903544, 2130903633,
            2130903634, 2130904185, 2130904186, 2130904190, 2130904191, 2130904192, 2130904196,
            2130904197, 2130904198, 2130904202, 2130904235, 2130904236, 2130904237, 2130904242
    };

    public static final int[] set_A5 = {
            2130904027, 2130904028, 2130904029
    };

    public static final int[] set_B5 = {
            16843039, 2130903077, 2130903091, 2130903113, 2130903116, 2130903117, 2130903427,
            2130903794, 2130903977, 2130903985
    };

    /**
     * Five ids. Its last, 2130903924, is also at position 22 of set_a and inside set_E7.
     */
    public static final int[] set_M5 = {
            16842930, 16843126, 16843131, 16843362, 2130903924
    };

    public static final int[] set_N5 = {
            16842960, 2130903326
    };

    public static final int[] set_O5 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] set_P5 = {
            16843161
    };

    public static final int[] set_Q5 = {
            2130903385
    };

    public static final int[] set_R5 = {
            16843044, 16843045, 16843074, 2130904015, 2130904035, 2130904081, 2130904082, 2130904084,
            2130904193, 2130904194, 2130904195, 2130904234, 2130904244, 2130904245
    };

    /**
     * Single id 2130904267, which is also the last entry of both set_N3 and set_A3.
     */
    public static final int[] set_S5 = {
            2130904267
    };

    public static final int[] set_U5 = {
            16842754, 16842994, 16843087
    };

    /**
     * Twenty-six ids. 2130904085 through 2130904106 fill positions 0 to 21, after which the run
     * breaks, so 2130904108 is at 22 and 2130904112 at 25.
     */
    public static final int[] set_V5 = {
            2130904085, 2130904086, 2130904087, 2130904088, 2130904089, 2130904090, 2130904091,
            2130904092, 2130904093, 2130904094, 2130904095, 2130904096, 2130904097, 2130904098,
            2130904099, 2130904100, 2130904101, 2130904102, 2130904103, 2130904104, 2130904105,
            2130904106, 2130904108, 2130904110, 2130904111, 2130904112
    };

    public static final int[] set_W5 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130903524, 2130903533, 2130904118, 2130904173
    };

    public static final int[] set_k6 = {
            2130904168
    };

    /**
     * Exactly 67 ids, so its last valid position is 66, the largest value among the position
     * constants below.
     */
    public static final int[] set_m6 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903150,
            2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903157,
            2130903158, 2130903159, 2130903160, 2130903357, 2130903358, 2130903359, 2130903360,
            2130903361, 2130903362, 2130903433, 2130903434, 2130903435, 2130903436, 2130903437,
            2130903438, 2130903445, 2130903446, 2130903447, 2130903448, 2130903449, 2130903451,
            2130903452, 2130903456, 2130903547, 2130903548, 2130903549, 2130903550, 2130903555,
            2130903556, 2130903557, 2130903558, 2130903900, 2130903901, 2130903902, 2130903903,
            2130903904, 2130903913, 2130903914, 2130903915, 2130903927, 2130903928, 2130903929,
            2130903977, 2130903985, 2130904045, 2130904046, 2130904047, 2130904048, 2130904049,
            2130904076, 2130904077, 2130904078
    };

    public static final int[] set_A7 = {
            16842804, 2130903439, 2130903440
    };

    /**
     * Thirty ids. 2130903329 to 2130903334 sit at positions 5 to 10 here but at 3 to 8 in set_a, a
     * fixed offset of 2 for that run only.
     */
    public static final int[] set_E7 = {
            16842927, 16843072, 2130903170, 2130903266, 2130903267, 2130903329, 2130903330,
            2130903331, 2130903332, 2130903333, 2130903334, 2130903740, 2130903742, 2130903795,
            2130903803, 2130903867, 2130903868, 2130903924, 2130904070, 2130904073, 2130904074,
            2130904205, 2130904209, 2130904210, 2130904211, 2130904212, 2130904213, 2130904214,
            2130904217, 2130904218
    };

    public static final int[] set_F7 = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903116
    };

    /**
     * Twelve ids. 16843552 to 16843560 sit at positions 0 to 8, each one place lower than in
     * set_n2, where 16843551 comes first.
     */
    public static final int[] set_G7 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130904246
    };

    public static final int[] set_H7 = {
            16842960, 2130903106, 2130903322, 2130903323, 2130903422, 2130903645, 2130903856,
            2130903905, 2130904043, 2130904247, 2130904249
    };

    /**
     * 2130903326, at position 0 here, is at position 1 of set_N5.
     */
    public static final int[] set_I7 = {
            2130903326, 2130903950, 2130903951, 2130903952, 2130903953
    };

    public static final int[] set_J7 = {
            16842752, 16842970, 2130903891, 2130903894, 2130904183
    };

    public static final int[] set_K7 = {
            16842964, 2130903116, 2130903117
    };

    /**
     * Single id 16842948. It is also at position 0 of set_K1, set_L1, set_N1, set_s2 and set_h5,
     * and at position 1 of set_t2.
     */
    public static final int[] set_L7 = {
            16842948
    };

    public static final int[] set_M7 = {
            16842960, 16842994, 16842995
    };

    /**
     * The position constants start here, listed by name rather than grouped by array. A value v
     * reads an entry only from an array longer than v, and the values range from 0 to 66.
     */
    public static final int idx_A0 = 18;
    /**
     * Each of these is a static final int set from a literal, which makes it a constant variable:
     * javac copies its value into every class that reads it, and reading it does not initialize
     * this class or build any of the arrays.
     */
    public static final int idx_A1 = 19;
    /**
     * Many constants share the value 0, idx_A2, idx_B3, idx_C5 and idx_G1 among them, so equal
     * values do not mean the same array or the same id.
     */
    public static final int idx_A2 = 0;
    public static final int idx_A4 = 9;
    public static final int idx_A6 = 13;
    public static final int idx_B0 = 19;
    public static final int idx_B1 = 20;
    public static final int idx_B2 = 1;
    public static final int idx_B3 = 0;
    public static final int idx_B4 = 10;
    public static final int idx_B6 = 14;
    public static final int idx_B7 = 0;
    public static final int idx_C0 = 20;
    public static final int idx_C1 = 21;
    public static final int idx_C2 = 2;
    public static final int idx_C3 = 1;
    public static final int idx_C4 = 11;
    public static final int idx_C5 = 0;
    public static final int idx_C6 = 15;
    public static final int idx_C7 = 1;
    public static final int idx_D0 = 21;
    public static final int idx_D1 = 22;
    public static final int idx_D2 = 3;
    public static final int idx_D3 = 2;
    public static final int idx_D4 = 12;
    public static final int idx_D5 = 1;
    public static final int idx_D6 = 16;
    public static final int idx_D7 = 2;
    public static final int idx_E0 = 22;
    public static final int idx_E1 = 23;
    public static final int idx_E2 = 4;
    public static final int idx_E3 = 3;
    public static final int idx_E4 = 13;
    public static final int idx_E5 = 2;
    public static final int idx_E6 = 17;
    public static final int idx_F0 = 23;
    public static final int idx_F2 = 5;
    public static final int idx_F3 = 4;
    public static final int idx_F4 = 14;
    public static final int idx_F5 = 3;
    public static final int idx_F6 = 18;
    public static final int idx_G0 = 24;
    public static final int idx_G1 = 0;
    public static final int idx_G3 = 6;
    public static final int idx_G4 = 15;
    public static final int idx_G5 = 4;
    public static final int idx_G6 = 19;
    public static final int idx_H0 = 25;
    public static final int idx_H1 = 1;
    public static final int idx_H2 = 0;
    public static final int idx_H3 = 7;
    public static final int idx_H4 = 16;
    public static final int idx_H5 = 5;
    public static final int idx_H6 = 20;
    /**
     * 26 exceeds the length of most arrays above. As an example of a longer array, indexing set_a,
     * which has 29 entries, with 26 yields 2130904075.
     */
    public static final int idx_I0 = 26;
    public static final int idx_I2 = 1;
    public static final int idx_I3 = 8;
    public static final int idx_I4 = 17;
    public static final int idx_I5 = 6;
    public static final int idx_I6 = 21;
    /**
     * The single capital-letter names count up by one, from idx_J at 0 through idx_X at 14, and
     * continue with idx_Y at 15 and idx_Z at 16.
     */
    public static final int idx_J = 0;
    public static final int idx_J0 = 27;
    public static final int idx_J2 = 2;
    public static final int idx_J3 = 9;
    public static final int idx_J4 = 18;
    public static final int idx_J5 = 7;
    public static final int idx_J6 = 22;
    public static final int idx_K = 1;
    public static final int idx_K0 = 28;
    public static final int idx_K2 = 3;
    public static final int idx_K3 = 10;
    public static final int idx_K4 = 19;
    public static final int idx_K5 = 8;
    public static final int idx_K6 = 23;
    public static final int idx_L = 2;
    public static final int idx_L0 = 29;
    public static final int idx_L2 = 4;
    public static final int idx_L4 = 20;
    public static final int idx_L5 = 9;
    public static final int idx_L6 = 24;
    public static final int idx_M = 3;
    public static final int idx_M0 = 30;
    public static final int idx_M2 = 5;
    public static final int idx_M4 = 21;
    public static final int idx_M6 = 25;
    public static final int idx_N = 4;
    public static final int idx_N0 = 31;
    public static final int idx_N2 = 6;
    public static final int idx_N4 = 22;
    public static final int idx_N6 = 26;
    public static final int idx_O = 5;
    public static final int idx_O0 = 32;
    public static final int idx_O2 = 7;
    public static final int idx_O3 = 0;
    public static final int idx_O4 = 23;
    public static final int idx_O6 = 27;
    public static final int idx_P = 6;
    public static final int idx_P0 = 33;
    public static final int idx_P2 = 8;
    public static final int idx_P3 = 1;
    public static final int idx_P4 = 24;
    public static final int idx_P6 = 28;
    public static final int idx_Q = 7;
    public static final int idx_Q0 = 34;
    public static final int idx_Q2 = 9;
    public static final int idx_Q4 = 25;
    public static final int idx_Q6 = 29;
    public static final int idx_R = 8;
    public static final int idx_R0 = 35;
    public static final int idx_R2 = 10;
    public static final int idx_R3 = 0;
    public static final int idx_R4 = 26;
    public static final int idx_R6 = 30;
    public static final int idx_S = 9;
    public static final int idx_S0 = 36;
    public static final int idx_S2 = 11;
    public static final int idx_S3 = 1;
    public static final int idx_S4 = 27;
    public static final int idx_S6 = 31;
    public static final int idx_T = 10;
    /**
     * The capital-letter _0 series jumps from 37 here to 39 at idx_U0, so neighbouring names do
     * not imply neighbouring values.
     */
    public static final int idx_T0 = 37;
    public static final int idx_T2 = 12;
    /**
     * idx_S4 is 27 and this one is 30, so the capital-letter _4 series skips 28 and 29.
     */
    public static final int idx_T4 = 30;
    public static final int idx_T5 = 0;
    public static final int idx_T6 = 32;
    public static final int idx_U = 11;
    public static final int idx_U0 = 39;
    public static final int idx_U2 = 13;
    public static final int idx_U4 = 31;
    public static final int idx_U6 = 33;
    public static final int idx_V = 12;
    public static final int idx_V0 = 40;
    public static final int idx_V1 = 0;
    public static final int idx_V2 = 14;
    public static final int idx_V3 = 0;
    public static final int idx_V4 = 32;
    public static final int idx_V6 = 34;
    public static final int idx_W = 13;
    public static final int idx_W0 = 41;
    public static final int idx_W1 = 1;
    public static final int idx_W2 = 15;
    public static final int idx_W3 = 1;
    public static final int idx_W4 = 33;
    public static final int idx_W6 = 35;
    public static final int idx_X = 14;
    public static final int idx_X2 = 16;
    public static final int idx_X3 = 2;
    public static final int idx_X4 = 34;
    public static final int idx_X5 = 0;
    public static final int idx_X6 = 36;
    public static final int idx_Y = 15;
    /**
     * idx_X2 is 16 and this one is 19, so the capital-letter _2 series skips 17 and 18.
     */
    public static final int idx_Y2 = 19;
    public static final int idx_Y5 = 1;
    public static final int idx_Y6 = 37;
    public static final int idx_Z = 16;
    public static final int idx_Z1 = 0;
    public static final int idx_Z2 = 20;
    public static final int idx_Z3 = 0;
    public static final int idx_Z5 = 2;
    public static final int idx_Z6 = 38;
    public static final int idx_a0 = 17;
    public static final int idx_a1 = 0;
    public static final int idx_a3 = 21;
    public static final int idx_a4 = 1;
    public static final int idx_a6 = 3;
    public static final int idx_a7 = 39;
    public static final int idx_b0 = 18;
    public static final int idx_b1 = 1;
    public static final int idx_b4 = 2;
    public static final int idx_b6 = 4;
    public static final int idx_b7 = 40;
    public static final int idx_c0 = 19;
    public static final int idx_c3 = 0;
    public static final int idx_c6 = 5;
    public static final int idx_c7 = 41;
    public static final int idx_d0 = 20;
    public static final int idx_d1 = 0;
    public static final int idx_d3 = 1;
    public static final int idx_d6 = 6;
    public static final int idx_d7 = 42;
    public static final int idx_e1 = 1;
    public static final int idx_e2 = 0;
    public static final int idx_e3 = 2;
    public static final int idx_e5 = 0;
    public static final int idx_e6 = 7;
    public static final int idx_e7 = 43;
    public static final int idx_f1 = 2;
    public static final int idx_f2 = 1;
    public static final int idx_f6 = 8;
    public static final int idx_f7 = 44;
    public static final int idx_g2 = 2;
    public static final int idx_g3 = 1;
    public static final int idx_g6 = 9;
    public static final int idx_g7 = 45;
    public static final int idx_h1 = 0;
    public static final int idx_h3 = 2;
    public static final int idx_h6 = 10;
    public static final int idx_h7 = 46;
    public static final int idx_i1 = 1;
    public static final int idx_i3 = 3;
    /**
     * idx_h6 is 10 and this one is 12. The value 11 belongs to idx_y6, further down.
     */
    public static final int idx_i6 = 12;
    public static final int idx_i7 = 47;
    public static final int idx_j0 = 0;
    public static final int idx_j1 = 2;
    public static final int idx_j3 = 4;
    public static final int idx_j5 = 0;
    public static final int idx_j6 = 14;
    public static final int idx_j7 = 48;
    public static final int idx_k0 = 1;
    public static final int idx_k1 = 3;
    public static final int idx_k3 = 6;
    public static final int idx_k7 = 49;
    public static final int idx_l = 0;
    /**
     * idx_k0 is 1 and this one is 3, so this lower-case _0 run skips 2.
     */
    public static final int idx_l0 = 3;
    public static final int idx_l1 = 4;
    public static final int idx_l3 = 7;
    public static final int idx_l5 = 0;
    /**
     * The lower-case _6 series restarts here: idx_j6 is 14, while idx_l6 and idx_n6 are both 0.
     */
    public static final int idx_l6 = 0;
    public static final int idx_l7 = 50;
    public static final int idx_m = 1;
    public static final int idx_m0 = 4;
    public static final int idx_m1 = 5;
    public static final int idx_m3 = 8;
    public static final int idx_m7 = 51;
    public static final int idx_n = 2;
    public static final int idx_n0 = 5;
    public static final int idx_n1 = 6;
    public static final int idx_n3 = 9;
    public static final int idx_n6 = 0;
    public static final int idx_n7 = 52;
    public static final int idx_o = 3;
    public static final int idx_o0 = 6;
    public static final int idx_o1 = 7;
    public static final int idx_o5 = 0;
    public static final int idx_o6 = 1;
    public static final int idx_o7 = 53;
    public static final int idx_p = 4;
    public static final int idx_p0 = 7;
    public static final int idx_p1 = 8;
    public static final int idx_p3 = 0;
    public static final int idx_p5 = 1;
    public static final int idx_p6 = 2;
    public static final int idx_p7 = 54;
    public static final int idx_q = 5;
    public static final int idx_q0 = 8;
    public static final int idx_q1 = 9;
    public static final int idx_q3 = 1;
    public static final int idx_q5 = 2;
    public static final int idx_q6 = 3;
    public static final int idx_q7 = 55;
    public static final int idx_r = 6;
    public static final int idx_r0 = 9;
    public static final int idx_r1 = 10;
    public static final int idx_r3 = 2;
    public static final int idx_r4 = 0;
    public static final int idx_r5 = 3;
    public static final int idx_r6 = 4;
    public static final int idx_r7 = 56;
    public static final int idx_s = 7;
    public static final int idx_s0 = 10;
    public static final int idx_s1 = 11;
    public static final int idx_s3 = 3;
    public static final int idx_s4 = 1;
    public static final int idx_s5 = 4;
    public static final int idx_s6 = 5;
    /**
     * idx_r7 is 56 and this one is 59, and no constant here holds 57 or 58.
     */
    public static final int idx_s7 = 59;
    public static final int idx_t0 = 11;
    public static final int idx_t1 = 12;
    public static final int idx_t3 = 4;
    public static final int idx_t4 = 2;
    public static final int idx_t5 = 5;
    public static final int idx_t6 = 6;
    public static final int idx_t7 = 60;
    public static final int idx_u0 = 12;
    public static final int idx_u1 = 13;
    public static final int idx_u3 = 5;
    public static final int idx_u4 = 3;
    public static final int idx_u5 = 6;
    public static final int idx_u6 = 7;
    public static final int idx_u7 = 61;
    /**
     * The single lower-case names form two runs: idx_l through idx_s count 0 to 7, then idx_v,
     * idx_w and idx_x start again at 0, 1 and 2.
     */
    public static final int idx_v = 0;
    public static final int idx_v0 = 13;
    public static final int idx_v1 = 14;
    public static final int idx_v3 = 6;
    public static final int idx_v4 = 4;
    public static final int idx_v5 = 7;
    public static final int idx_v6 = 8;
    public static final int idx_v7 = 62;
    public static final int idx_w = 1;
    public static final int idx_w0 = 14;
    public static final int idx_w1 = 15;
    public static final int idx_w3 = 7;
    public static final int idx_w4 = 5;
    public static final int idx_w5 = 8;
    public static final int idx_w6 = 9;
    public static final int idx_w7 = 63;
    /**
     * As an example of reading by position, indexing set_x2 with 2 gives 2130903111, while
     * indexing set_b with 2 throws ArrayIndexOutOfBoundsException because set_b has one entry.
     */
    public static final int idx_x = 2;
    public static final int idx_x0 = 15;
    public static final int idx_x1 = 16;
    public static final int idx_x3 = 8;
    public static final int idx_x4 = 6;
    public static final int idx_x5 = 9;
    public static final int idx_x6 = 10;
    public static final int idx_x7 = 64;
    public static final int idx_y0 = 16;
    public static final int idx_y1 = 17;
    public static final int idx_y3 = 9;
    public static final int idx_y4 = 7;
    public static final int idx_y6 = 11;
    public static final int idx_y7 = 65;
    public static final int idx_z0 = 17;
    public static final int idx_z1 = 18;
    public static final int idx_z4 = 8;
    public static final int idx_z6 = 12;
    /**
     * 66 is the largest value here. Only set_D, set_K1, set_L1, set_N1, set_s2 and set_m6 are long
     * enough to be indexed with it, and in set_m6 it is the final slot, holding 2130904078.
     */
    public static final int idx_z7 = 66;
}
