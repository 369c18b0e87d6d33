/*
 * Holds two kinds of static tables: int positions named INDEX_ followed by letters and digits, and
 * int arrays named ATTRS_ holding resource ids. A position is used by indexing an array with it,
 * so a value v reads the (v+1)th entry and needs an array longer than v. Nothing in the class ties
 * a given INDEX_ constant to a given array, and one number recurs under many names, so the code
 * that reads these tables keeps each pairing. There are no methods and no instance state, and the
 * private constructor leaves the class as a holder of statics only.
 */
package app.styles;

// Styleable attribute tables: index constants into the attribute arrays below,
// and the arrays of attribute resource ids themselves.
public final class ResourceIds {
  /**
   * Each INDEX_ field is a static final int set from a literal, which makes it a compile-time
   * constant that javac copies into every class reading it. After a value changes here, those
   * classes must be recompiled or they keep the old number. As a zero-based position, 26 reads the
   * 27th entry, so the array it indexes must hold at least 27 ids.
   */
  public static final int INDEX_A0 = 26;

  /**
   * A2 through M2 hold 4 through 16, rising by one per letter (A2=4, B2=5, ... M2=16). The number,
   * not the letter order, decides which entry is read.
   */
  public static final int INDEX_A2 = 4;

  /**
   * A3, B4, E3 and J all hold 2. They are interchangeable only when used with the same array; each
   * reads the third entry of whatever array it indexes.
   */
  public static final int INDEX_A3 = 2;

  public static final int INDEX_A4 = 1;

  /**
   * Lowercase i5 to z5 hold 1 to 18, and capital A5 to Z5 go on from 19 to 44. An array indexed
   * with INDEX_Z5 therefore needs at least 45 entries.
   */
  public static final int INDEX_A5 = 19;

  public static final int INDEX_B0 = 27;

  /**
   * Zero reads the first entry and is the only position valid for every non-empty array here. No
   * position at all is valid for ATTRS_d, whose length is zero.
   */
  public static final int INDEX_B1 = 0;

  public static final int INDEX_B2 = 5;

  public static final int INDEX_B4 = 2;

  public static final int INDEX_B5 = 20;

  public static final int INDEX_C0 = 28;

  public static final int INDEX_C1 = 1;

  public static final int INDEX_C2 = 6;

  public static final int INDEX_C3 = 0;

  public static final int INDEX_C4 = 3;

  public static final int INDEX_C5 = 21;

  public static final int INDEX_D0 = 29;

  public static final int INDEX_D2 = 7;

  public static final int INDEX_D3 = 1;

  public static final int INDEX_D4 = 4;

  public static final int INDEX_D5 = 22;

  public static final int INDEX_E0 = 30;

  public static final int INDEX_E2 = 8;

  public static final int INDEX_E3 = 2;

  public static final int INDEX_E4 = 5;

  public static final int INDEX_E5 = 23;

  public static final int INDEX_F0 = 31;

  public static final int INDEX_F2 = 9;

  public static final int INDEX_F4 = 6;

  public static final int INDEX_F5 = 24;

  public static final int INDEX_G0 = 32;

  public static final int INDEX_G2 = 10;

  public static final int INDEX_G4 = 7;

  public static final int INDEX_G5 = 25;

  /**
   * The single capital-letter names H through X hold 0 through 16 in steps of one. An array
   * indexed with INDEX_X must hold at least 17 entries.
   */
  public static final int INDEX_H = 0;

  public static final int INDEX_H0 = 33;

  public static final int INDEX_H2 = 11;

  public static final int INDEX_H3 = 0;

  public static final int INDEX_H5 = 26;

  public static final int INDEX_I = 1;

  public static final int INDEX_I0 = 34;

  public static final int INDEX_I2 = 12;

  public static final int INDEX_I3 = 1;

  public static final int INDEX_I5 = 27;

  public static final int INDEX_J = 2;

  public static final int INDEX_J0 = 35;

  public static final int INDEX_J2 = 13;

  public static final int INDEX_J3 = 2;

  public static final int INDEX_J5 = 28;

  public static final int INDEX_K = 3;

  public static final int INDEX_K0 = 36;

  public static final int INDEX_K2 = 14;

  public static final int INDEX_K5 = 29;

  public static final int INDEX_L = 4;

  public static final int INDEX_L0 = 37;

  public static final int INDEX_L2 = 15;

  public static final int INDEX_L5 = 30;

  public static final int INDEX_M = 5;

  /**
   * A0 through L0 hold 26 through 37, then M0 holds 39, and no name in that run holds 38. INDEX_M0
   * minus INDEX_L0 is 2, so adding one to INDEX_L0 to reach INDEX_M0 would read a different entry.
   */
  public static final int INDEX_M0 = 39;

  public static final int INDEX_M2 = 16;

  public static final int INDEX_M5 = 31;

  public static final int INDEX_N = 6;

  public static final int INDEX_N0 = 40;

  /**
   * M2 holds 16 but N2 holds 19, with O2 following at 20. No name in this run holds 17 or 18.
   */
  public static final int INDEX_N2 = 19;

  public static final int INDEX_N5 = 32;

  public static final int INDEX_O = 7;

  public static final int INDEX_O0 = 41;

  public static final int INDEX_O2 = 20;

  public static final int INDEX_O5 = 33;

  public static final int INDEX_P = 8;

  public static final int INDEX_P1 = 0;

  public static final int INDEX_P5 = 34;

  public static final int INDEX_Q = 9;

  /**
   * The letter alone fixes nothing: Q0, Q2 and INDEX_P1 all hold 0, while Q1 is 1 and Q5 is 35.
   * Each value has to be checked against the array it is used with.
   */
  public static final int INDEX_Q0 = 0;

  public static final int INDEX_Q1 = 1;

  public static final int INDEX_Q2 = 0;

  public static final int INDEX_Q5 = 35;

  public static final int INDEX_R = 10;

  public static final int INDEX_R0 = 1;

  public static final int INDEX_R2 = 1;

  /**
   * R4 through Z4 hold 0 through 8. The separate run A4 to G4 holds 1 to 7, so S4 and A4 both read
   * position 1.
   */
  public static final int INDEX_R4 = 0;

  public static final int INDEX_R5 = 36;

  public static final int INDEX_S = 11;

  public static final int INDEX_S0 = 2;

  public static final int INDEX_S2 = 2;

  public static final int INDEX_S4 = 1;

  public static final int INDEX_S5 = 37;

  public static final int INDEX_T = 12;

  public static final int INDEX_T0 = 3;

  public static final int INDEX_T1 = 0;

  public static final int INDEX_T4 = 2;

  public static final int INDEX_T5 = 38;

  public static final int INDEX_U = 13;

  public static final int INDEX_U0 = 4;

  public static final int INDEX_U2 = 1;

  public static final int INDEX_U4 = 3;

  public static final int INDEX_U5 = 39;

  public static final int INDEX_V = 14;

  public static final int INDEX_V0 = 5;

  public static final int INDEX_V1 = 0;

  public static final int INDEX_V2 = 2;

  public static final int INDEX_V4 = 4;

  public static final int INDEX_V5 = 40;

  public static final int INDEX_W = 15;

  public static final int INDEX_W0 = 6;

  public static final int INDEX_W1 = 1;

  public static final int INDEX_W2 = 3;

  public static final int INDEX_W4 = 5;

  public static final int INDEX_W5 = 41;

  public static final int INDEX_X = 16;

  public static final int INDEX_X2 = 4;

  public static final int INDEX_X4 = 6;

  public static final int INDEX_X5 = 42;

  /**
   * X2 holds 4 and Y2 holds 6, and Z2 follows at 7. No name in this run holds 5.
   */
  public static final int INDEX_Y2 = 6;

  public static final int INDEX_Y4 = 7;

  public static final int INDEX_Y5 = 43;

  /**
   * INDEX_Z0 is 0 even though lowercase z0 is 25 and capital A0 is 26. Case and digit do not place
   * a name in one numeric run.
   */
  public static final int INDEX_Z0 = 0;

  public static final int INDEX_Z2 = 7;

  public static final int INDEX_Z4 = 8;

  public static final int INDEX_Z5 = 44;

  public static final int INDEX_a1 = 1;

  public static final int INDEX_a2 = 0;

  public static final int INDEX_a3 = 8;

  /**
   * a5, b5, c5 and d5 hold 9, 10, 12 and 14, the same values as q5, r5, t5 and v5. Used with one
   * array, each pair reads the same entry.
   */
  public static final int INDEX_a5 = 9;

  public static final int INDEX_a6 = 45;

  public static final int INDEX_b0 = 0;

  public static final int INDEX_b2 = 1;

  public static final int INDEX_b3 = 9;

  public static final int INDEX_b5 = 10;

  public static final int INDEX_b6 = 46;

  public static final int INDEX_c0 = 1;

  public static final int INDEX_c1 = 0;

  public static final int INDEX_c2 = 2;

  public static final int INDEX_c4 = 0;

  public static final int INDEX_c5 = 12;

  public static final int INDEX_c6 = 47;

  /**
   * c0 holds 1 and d0 holds 3, and from d0 the lowercase run climbs by one to z0 at 25. Capital A0
   * then carries on at 26.
   */
  public static final int INDEX_d0 = 3;

  public static final int INDEX_d1 = 1;

  /**
   * d3 through m3 hold 0 through 9. a3 and b3 repeat 8 and 9, the same values as l3 and m3.
   */
  public static final int INDEX_d3 = 0;

  public static final int INDEX_d5 = 14;

  public static final int INDEX_d6 = 48;

  public static final int INDEX_e0 = 4;

  public static final int INDEX_e1 = 2;

  public static final int INDEX_e3 = 1;

  public static final int INDEX_e6 = 49;

  public static final int INDEX_f0 = 5;

  public static final int INDEX_f3 = 2;

  /**
   * f5 and h5 are both 0. Used with the same array they read the same first entry, and i5 starts
   * the run that climbs from 1.
   */
  public static final int INDEX_f5 = 0;

  public static final int INDEX_f6 = 50;

  public static final int INDEX_g0 = 6;

  /**
   * g1 through z1 hold 0 through 19 in steps of one. An array indexed with INDEX_z1 needs at least
   * 20 entries. c1, d1 and e1 separately repeat 0, 1 and 2.
   */
  public static final int INDEX_g1 = 0;

  public static final int INDEX_g3 = 3;

  public static final int INDEX_g6 = 51;

  public static final int INDEX_h0 = 7;

  public static final int INDEX_h1 = 1;

  public static final int INDEX_h3 = 4;

  public static final int INDEX_h5 = 0;

  public static final int INDEX_h6 = 52;

  public static final int INDEX_i0 = 8;

  public static final int INDEX_i1 = 2;

  public static final int INDEX_i3 = 5;

  public static final int INDEX_i4 = 0;

  public static final int INDEX_i5 = 1;

  public static final int INDEX_i6 = 53;

  public static final int INDEX_j0 = 9;

  public static final int INDEX_j1 = 3;

  public static final int INDEX_j3 = 6;

  public static final int INDEX_j5 = 2;

  public static final int INDEX_j6 = 54;

  public static final int INDEX_k0 = 10;

  public static final int INDEX_k1 = 4;

  public static final int INDEX_k3 = 7;

  public static final int INDEX_k5 = 3;

  /**
   * a6 through j6 hold 45 through 54, then k6 jumps to 57, and l6 through r6 continue one by one
   * to 64. No name in this run holds 55 or 56.
   */
  public static final int INDEX_k6 = 57;

  /**
   * The single lowercase names l through s hold 0 through 7. v and w then restart at 0 and 1, so
   * INDEX_l and INDEX_v read the same position.
   */
  public static final int INDEX_l = 0;

  public static final int INDEX_l0 = 11;

  public static final int INDEX_l1 = 5;

  public static final int INDEX_l3 = 8;

  public static final int INDEX_l4 = 0;

  public static final int INDEX_l5 = 4;

  public static final int INDEX_l6 = 58;

  public static final int INDEX_m = 1;

  public static final int INDEX_m0 = 12;

  public static final int INDEX_m1 = 6;

  public static final int INDEX_m3 = 9;

  public static final int INDEX_m4 = 1;

  public static final int INDEX_m5 = 5;

  public static final int INDEX_m6 = 59;

  public static final int INDEX_n = 2;

  public static final int INDEX_n0 = 13;

  public static final int INDEX_n1 = 7;

  public static final int INDEX_n4 = 2;

  public static final int INDEX_n5 = 6;

  public static final int INDEX_n6 = 60;

  public static final int INDEX_o = 3;

  public static final int INDEX_o0 = 14;

  public static final int INDEX_o1 = 8;

  public static final int INDEX_o4 = 3;

  public static final int INDEX_o5 = 7;

  public static final int INDEX_o6 = 61;

  public static final int INDEX_p = 4;

  public static final int INDEX_p0 = 15;

  public static final int INDEX_p1 = 9;

  public static final int INDEX_p3 = 0;

  public static final int INDEX_p4 = 4;

  public static final int INDEX_p5 = 8;

  public static final int INDEX_p6 = 62;

  public static final int INDEX_q = 5;

  public static final int INDEX_q0 = 16;

  public static final int INDEX_q1 = 10;

  public static final int INDEX_q3 = 1;

  public static final int INDEX_q4 = 5;

  public static final int INDEX_q5 = 9;

  public static final int INDEX_q6 = 63;

  public static final int INDEX_r = 6;

  public static final int INDEX_r0 = 17;

  public static final int INDEX_r1 = 11;

  public static final int INDEX_r4 = 6;

  public static final int INDEX_r5 = 10;

  /**
   * At 64 this is the largest value in the class, so its array needs at least 65 entries. Of the
   * arrays below, only ATTRS_B, ATTRS_F1, ATTRS_G1, ATTRS_I1, ATTRS_m2 (67 entries) and ATTRS_g5
   * (exactly 65) are that long.
   */
  public static final int INDEX_r6 = 64;

  public static final int INDEX_s = 7;

  public static final int INDEX_s0 = 18;

  public static final int INDEX_s1 = 12;

  public static final int INDEX_s3 = 0;

  public static final int INDEX_s4 = 7;

  public static final int INDEX_s5 = 11;

  public static final int INDEX_t0 = 19;

  public static final int INDEX_t1 = 13;

  public static final int INDEX_t3 = 1;

  public static final int INDEX_t4 = 8;

  public static final int INDEX_t5 = 12;

  /**
   * t6, u6 and v6 hold 0, 1 and 2, while q6 and r6 hold 63 and 64. A name's digit does not bound
   * its range.
   */
  public static final int INDEX_t6 = 0;

  public static final int INDEX_u0 = 20;

  public static final int INDEX_u1 = 14;

  public static final int INDEX_u2 = 0;

  public static final int INDEX_u4 = 9;

  public static final int INDEX_u5 = 13;

  public static final int INDEX_u6 = 1;

  /**
   * Like INDEX_l, this is 0, and INDEX_w repeats INDEX_m's 1. A lowercase single-letter name
   * therefore does not fix a unique position.
   */
  public static final int INDEX_v = 0;

  public static final int INDEX_v0 = 21;

  public static final int INDEX_v1 = 15;

  public static final int INDEX_v3 = 0;

  public static final int INDEX_v5 = 14;

  public static final int INDEX_v6 = 2;

  public static final int INDEX_w = 1;

  public static final int INDEX_w0 = 22;

  public static final int INDEX_w1 = 16;

  public static final int INDEX_w2 = 0;

  public static final int INDEX_w3 = 1;

  public static final int INDEX_w5 = 15;

  public static final int INDEX_x0 = 23;

  public static final int INDEX_x1 = 17;

  public static final int INDEX_x2 = 1;

  public static final int INDEX_x5 = 16;

  public static final int INDEX_y0 = 24;

  public static final int INDEX_y1 = 18;

  public static final int INDEX_y2 = 2;

  public static final int INDEX_y3 = 0;

  public static final int INDEX_y5 = 17;

  public static final int INDEX_z0 = 25;

  public static final int INDEX_z1 = 19;

  public static final int INDEX_z2 = 3;

  public static final int INDEX_z3 = 1;

  public static final int INDEX_z4 = 0;

  public static final int INDEX_z5 = 18;

  // Attribute resource id arrays; the index constants above point into them.
  public static final int[] ATTRS_a = new int[]{2130968638, 2130968645, 2130968646, 2130968791, 2130968792,
      2130968793, 2130968794, 2130968795, 2130968796, 2130968834, 2130968850, 2130968851, 2130968878, 2130968969,
      2130968976, 2130968982, 2130968983, 2130968986, 2130968997, 2130969016, 2130969137, 2130969234, 2130969280,
      2130969287, 2130969288, 2130969447, 2130969451, 2130969541, 2130969553};

  /**
   * Declaring an array final fixes only the reference, so its elements can still be assigned.
   * Every reader shares the one array object made when the class initializes, so a write would
   * change what every later lookup sees. With one element, only position 0 is valid here.
   */
  public static final int[] ATTRS_b = new int[]{16842931};

  /**
   * Its one id, 16843071, also sits at position 0 of ATTRS_Z, at position 11 in ATTRS_F1 and at
   * position 3 in ATTRS_g5 and ATTRS_x6. The same id is reached through different positions
   * depending on the array.
   */
  public static final int[] ATTRS_c = new int[]{16843071};

  /**
   * With length zero, indexing at any position, including 0, throws
   * ArrayIndexOutOfBoundsException, and a loop over it sees no ids.
   */
  public static final int[] ATTRS_d = new int[0];

  /**
   * Its first two ids match the first two of ATTRS_a, but position 2 holds different ids in the
   * two arrays. A position shared between them reads the same id only at 0 and 1.
   */
  public static final int[] ATTRS_e = new int[]{2130968638, 2130968645, 2130968754, 2130968969, 2130969451,
      2130969553};

  public static final int[] ATTRS_f = new int[]{2130968899, 2130969004};

  /**
   * Every array here lists its ids in ascending numeric order. Adding an id in place shifts every
   * later entry up by one and changes what each position at or past it reads; here 2130968692
   * would move from position 1 to 2 if an id were inserted before it.
   */
  public static final int[] ATTRS_g = new int[]{16842994, 2130968692, 2130968693, 2130969126, 2130969127,
      2130969230, 2130969334, 2130969336};

  /**
   * These six ids match ATTRS_J4 in value and order, but the two are separate array objects. A
   * comparison with == is false, and a write to one is not seen through the other.
   */
  public static final int[] ATTRS_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

  /**
   * Its second id, 16843161, is ATTRS_K4's only id and ATTRS_j's first. The id is read at position
   * 1 here but at position 0 in those two arrays.
   */
  public static final int[] ATTRS_i = new int[]{16842960, 16843161};

  public static final int[] ATTRS_j = new int[]{16843161, 16843849, 16843850, 16843851};

  public static final int[] ATTRS_k = new int[]{16842964, 16843919, 16844096, 2130968878, 2130968900, 2130969116,
      2130969117, 2130969440};

  public static final int[] ATTRS_t = new int[]{2130969434, 2130969435, 2130969437, 2130969438};

  public static final int[] ATTRS_u = new int[]{2130969113, 2130969114};

  public static final int[] ATTRS_x = new int[]{16843033, 2130969425, 2130969539, 2130969540};

  public static final int[] ATTRS_y = new int[]{16843074, 2130969535, 2130969536, 2130969537};

  public static final int[] ATTRS_z = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
      16843667};

  /**
   * With 22 entries, positions run 0 to 21. 2130968948 sits at position 16 here but at position 12
   * in ATTRS_Q4, so one index value cannot serve both arrays for that id.
   */
  public static final int[] ATTRS_A = new int[]{16842804, 2130968632, 2130968633, 2130968634, 2130968635,
      2130968636, 2130968862, 2130968863, 2130968864, 2130968865, 2130968867, 2130968868, 2130968869, 2130968870,
      2130968881, 2130968924, 2130968948, 2130968958, 2130969040, 2130969119, 2130969491, 2130969519};

  /**
   * One of the six arrays long enough for INDEX_r6's 64. It holds well over 100 ids, so every
   * INDEX_ value in this class is in range for it.
   */
  public static final int[] ATTRS_B = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579,
      2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588,
      2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
      2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
      2130968608, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968631, 2130968668, 2130968685,
      2130968686, 2130968687, 2130968688, 2130968689, 2130968694, 2130968695, 2130968710, 2130968719, 2130968762,
      2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968775, 2130968776, 2130968782,
      2130968806, 2130968847, 2130968848, 2130968849, 2130968855, 2130968857, 2130968872, 2130968873, 2130968875,
      2130968876, 2130968877, 2130968982, 2130968995, 2130969122, 2130969123, 2130969124, 2130969125, 2130969128,
      2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969258,
      2130969259, 2130969260, 2130969279, 2130969281, 2130969292, 2130969294, 2130969295, 2130969296, 2130969312,
      2130969313, 2130969314, 2130969315, 2130969422, 2130969423, 2130969458, 2130969502, 2130969504, 2130969505,
      2130969506, 2130969508, 2130969509, 2130969510, 2130969511, 2130969514, 2130969515, 2130969555, 2130969556,
      2130969557, 2130969558, 2130969586, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619,
      2130969620, 2130969621, 2130969622, 2130969623};

  public static final int[] ATTRS_C = new int[]{2130968639, 2130968649, 2130968651, 2130968984, 2130969188,
      2130969240, 2130969585};

  public static final int[] ATTRS_D = new int[]{16843065, 2130968974, 2130968998, 2130969199, 2130969324,
      2130969326, 2130969565, 2130969568, 2130969570};

  public static final int[] ATTRS_E = new int[]{2130968647, 2130968878, 2130968912, 2130968913, 2130968914,
      2130968915, 2130968916, 2130968977, 2130969251, 2130969253, 2130969254};

  public static final int[] ATTRS_F = new int[]{2130969011};

  /**
   * Positions 12 to 15 hold 2130969251, 2130969253, 2130969254 and 2130969257, the whole of
   * ATTRS_g2 in the same order. In ATTRS_g2 those ids sit at positions 0 to 3, so the indexes
   * differ by 12.
   */
  public static final int[] ATTRS_G = new int[]{16843039, 16843840, 2130968647, 2130968658, 2130968659, 2130968660,
      2130968661, 2130968662, 2130968664, 2130968665, 2130968666, 2130968964, 2130969251, 2130969253, 2130969254,
      2130969257, 2130969318, 2130969321};

  public static final int[] ATTRS_Y = new int[]{2130968619};

  public static final int[] ATTRS_Z = new int[]{16843071, 16843072, 2130968698, 2130968699, 2130968700, 2130968702,
      2130968703, 2130968704, 2130968797, 2130968798, 2130968800, 2130968801, 2130968803};

  /**
   * Holds 42 ids, so valid positions are 0 through 41 and 42 or above throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] ATTRS_a0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
      16843237, 2130968713, 2130968714, 2130968717, 2130968718, 2130968720, 2130968721, 2130968722, 2130968724,
      2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968735, 2130968736, 2130968737,
      2130968739, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968891,
      2130968975, 2130968987, 2130968991, 2130969303, 2130969318, 2130969321, 2130969331, 2130969516, 2130969520};

  public static final int[] ATTRS_P0 = new int[]{2130968712, 2130968731, 2130968732, 2130968733, 2130969316,
      2130969337, 2130969338};

  public static final int[] ATTRS_X0 = new int[]{2130968999, 2130969001, 2130969003};

  public static final int[] ATTRS_Y0 = new int[]{2130968743, 2130968746};

  public static final int[] ATTRS_b1 = new int[]{2130968744, 2130969180, 2130969317};

  public static final int[] ATTRS_f1 = new int[]{2130968758, 2130968759, 2130968804, 2130968902, 2130968903,
      2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968911, 2130968960, 2130969192, 2130969307,
      2130969309, 2130969441, 2130969541, 2130969543, 2130969544, 2130969554};

  public static final int[] ATTRS_A1 = new int[]{2130969049, 2130969050};

  public static final int[] ATTRS_D1 = new int[]{16843173, 16843551, 16844359, 2130968620, 2130969036};

  public static final int[] ATTRS_E1 = new int[]{16843015, 2130968690, 2130968696, 2130968697};

  /**
   * Matches ATTRS_I1 through position 12 and then diverges. Position 13 holds 16843551 here but
   * 16843189 in ATTRS_I1, so shared indexes past 12 read different ids.
   */
  public static final int[] ATTRS_F1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
      16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
      16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
      2130968623, 2130968653, 2130968654, 2130968655, 2130968706, 2130968787, 2130968861, 2130968928, 2130968929,
      2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938,
      2130968939, 2130968940, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130969051, 2130969052,
      2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061,
      2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070,
      2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079,
      2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
      2130969089, 2130969090, 2130969091, 2130969092, 2130969094, 2130969095, 2130969099, 2130969100, 2130969101,
      2130969102, 2130969103, 2130969104, 2130969224, 2130969225, 2130969266, 2130969273, 2130969574, 2130969576,
      2130969587};

  /**
   * Longer than 65 entries, so every INDEX_ value in this class is in range for it.
   */
  public static final int[] ATTRS_G1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
      16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968653, 2130968654,
      2130968655, 2130968706, 2130968784, 2130968787, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932,
      2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968942,
      2130968943, 2130968944, 2130968945, 2130968946, 2130969042, 2130969051, 2130969052, 2130969053, 2130969054,
      2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063,
      2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072,
      2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
      2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090,
      2130969091, 2130969092, 2130969094, 2130969095, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
      2130969104, 2130969111};

  public static final int[] ATTRS_H1 = new int[]{2130968789, 2130969277};

  /**
   * Adds 16843189, 16843190 and 2130968846 compared with ATTRS_F1 and omits F1's last id,
   * 2130969587. Most ids shared with F1 therefore sit at higher positions here.
   */
  public static final int[] ATTRS_I1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
      16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
      16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
      16843840, 2130968623, 2130968653, 2130968654, 2130968655, 2130968706, 2130968787, 2130968846, 2130968861,
      2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936,
      2130968937, 2130968938, 2130968939, 2130968940, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946,
      2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059,
      2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068,
      2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077,
      2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
      2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969094, 2130969095, 2130969099,
      2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969224, 2130969225, 2130969266, 2130969273,
      2130969574, 2130969576};

  public static final int[] ATTRS_J1 = new int[]{2130969035, 2130969439};

  /**
   * Its first id, 16842931, is also ATTRS_b's only id and ATTRS_o2's first. So position 0 reads it
   * in all three arrays.
   */
  public static final int[] ATTRS_K1 = new int[]{16842931, 2130969046, 2130969047, 2130969048, 2130969093,
      2130969105, 2130969106};

  public static final int[] ATTRS_L1 = new int[]{2130968630, 2130968828, 2130968829, 2130968830, 2130968831,
      2130968832, 2130968833, 2130968835, 2130968836};

  public static final int[] ATTRS_M1 = new int[]{2130968628, 2130968629, 2130968652, 2130968761, 2130968866,
      2130968963, 2130969421, 2130969523};

  public static final int[] ATTRS_N1 = new int[]{2130968757, 2130968878, 2130968909, 2130968975, 2130969331,
      2130969335};

  public static final int[] ATTRS_O1 = new int[]{2130968656, 2130968657};

  public static final int[] ATTRS_R1 = new int[]{16842766, 2130968647, 2130968648, 2130968667, 2130968878,
      2130968891, 2130968917, 2130968918, 2130968975, 2130968985, 2130969190, 2130969286, 2130969303, 2130969318,
      2130969321, 2130969331, 2130969582};

  /**
   * Its one id is also position 0 of ATTRS_O1, so INDEX_ value 0 reads the same id in both.
   */
  public static final int[] ATTRS_S1 = new int[]{2130968656};

  public static final int[] ATTRS_U1 = new int[]{2130969025, 2130969120};

  public static final int[] ATTRS_X1 = new int[]{2130968950, 2130968951, 2130968952, 2130968953, 2130968954,
      2130968955, 2130968956};

  public static final int[] ATTRS_Y1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968947,
      2130968957, 2130968958, 2130968959, 2130969581};

  public static final int[] ATTRS_Z1 = new int[]{16843017, 16843264, 2130968961};

  /**
   * Holds 12 ids, so positions 0 through 11 are valid.
   */
  public static final int[] ATTRS_d2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
      16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

  public static final int[] ATTRS_e2 = new int[]{16843173, 16844052};

  public static final int[] ATTRS_f2 = new int[]{2130968622, 2130968684, 2130968805, 2130968825, 2130969249,
      2130969304, 2130969305, 2130969306, 2130969589};

  public static final int[] ATTRS_g2 = new int[]{2130969251, 2130969253, 2130969254, 2130969257};

  /**
   * Positions 1 through 11 hold the same ids as positions 0 through 10 of ATTRS_y6. A position
   * taken from one of these two arrays is off by one in the other.
   */
  public static final int[] ATTRS_h2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
      16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968827, 2130968962, 2130969224, 2130969226,
      2130969574, 2130969576};

  /**
   * Matches ATTRS_k2 in positions 0 to 15 but not after. Position 16 holds 2130969591 here and
   * 2130969590 in ATTRS_k2, and 2130969594 appears only here.
   */
  public static final int[] ATTRS_i2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
      16843559, 16843560, 16843770, 16843840, 2130968827, 2130968962, 2130969224, 2130969226, 2130969574,
      2130969576, 2130969591, 2130969592, 2130969593, 2130969594};

  public static final int[] ATTRS_j2 = new int[]{2130968827, 2130968861, 2130968962, 2130969033, 2130969226,
      2130969266, 2130969268, 2130969269, 2130969270, 2130969271, 2130969339, 2130969574};

  public static final int[] ATTRS_k2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
      16843559, 16843560, 16843770, 16843840, 2130968827, 2130968962, 2130969224, 2130969226, 2130969574,
      2130969576, 2130969590, 2130969591, 2130969592, 2130969593};

  public static final int[] ATTRS_l2 = new int[]{2130968962, 2130969226, 2130969227, 2130969228, 2130969242,
      2130969244, 2130969245, 2130969578, 2130969579, 2130969580};

  /**
   * Holds 67 ids, so positions up to 66 are valid. It is one of the arrays long enough for
   * INDEX_r6.
   */
  public static final int[] ATTRS_m2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
      16843002, 16843701, 16843702, 2130968653, 2130968654, 2130968655, 2130968706, 2130968787, 2130969051,
      2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060,
      2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069,
      2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
      2130969079, 2130969080, 2130969081, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
      2130969089, 2130969090, 2130969091, 2130969092, 2130969094, 2130969095, 2130969099, 2130969100, 2130969101,
      2130969102, 2130969103, 2130969104, 2130969189, 2130969194, 2130969198, 2130969202};

  public static final int[] ATTRS_n2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968851,
      2130968856, 2130969195, 2130969330};

  public static final int[] ATTRS_o2 = new int[]{16842931, 16842996, 16842997, 16843137};

  public static final int[] ATTRS_p2 = new int[]{2130968996, 2130969000};

  public static final int[] ATTRS_q2 = new int[]{16843436, 16843437};

  public static final int[] ATTRS_r2 = new int[]{2130968640, 2130968641, 2130968642, 2130968643};

  public static final int[] ATTRS_s2 = new int[]{2130969157, 2130969158, 2130969159, 2130969160, 2130969161};

  public static final int[] ATTRS_t2 = new int[]{16843296};

  public static final int[] ATTRS_v2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
      2130968647, 2130968648, 2130968813, 2130968878, 2130968986, 2130968988, 2130968989, 2130968990, 2130968992,
      2130968993, 2130969303, 2130969318, 2130969321, 2130969442, 2130969443};

  public static final int[] ATTRS_P2 = new int[]{2130968711, 2130969316, 2130969338};

  public static final int[] ATTRS_T2 = new int[]{16843277, 2130968837, 2130968838, 2130968839, 2130968840,
      2130969239, 2130969293, 2130969624, 2130969625, 2130969626};

  /**
   * Its first four ids, 16843191 to 16843194, are at positions 1 to 4 of ATTRS_v2, one place later
   * than here.
   */
  public static final int[] ATTRS_c3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969009, 2130969018,
      2130969019, 2130969026, 2130969027, 2130969031};

  public static final int[] ATTRS_n3 = new int[]{16843237, 2130968701, 2130968713, 2130968715, 2130968716,
      2130968717, 2130969303, 2130969318, 2130969321, 2130969436, 2130969442, 2130969443};

  /**
   * Holds exactly the same two ids as ATTRS_r3, though they are distinct objects. Its second id is
   * also ATTRS_N4's only entry, read there at position 0.
   */
  public static final int[] ATTRS_o3 = new int[]{2130968696, 2130969583};

  public static final int[] ATTRS_r3 = new int[]{2130968696, 2130969583};

  /**
   * This pair, 2130969318 then 2130969321, also appears side by side in ATTRS_a0, ATTRS_G,
   * ATTRS_R1, ATTRS_v2, ATTRS_n3, ATTRS_V3, ATTRS_v4 and ATTRS_g5. It sits at positions 0 and 1
   * here but at other positions in each of those.
   */
  public static final int[] ATTRS_u3 = new int[]{2130969318, 2130969321};

  /**
   * Differs from ATTRS_B3 only at position 0. Positions 1 and 2 read the same ids in both.
   */
  public static final int[] ATTRS_x3 = new int[]{16843958, 16844159, 2130969119};

  public static final int[] ATTRS_B3 = new int[]{16842804, 16844159, 2130969119};

  public static final int[] ATTRS_F3 = new int[]{2130968745, 2130969034};

  public static final int[] ATTRS_G3 = new int[]{2130969233, 2130969448, 2130969542};

  public static final int[] ATTRS_K3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

  public static final int[] ATTRS_L3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
      16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611,
      2130968621, 2130968790, 2130968992, 2130968993, 2130969241, 2130969325, 2130969560};

  public static final int[] ATTRS_M3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
      16843057, 2130969285, 2130969444};

  public static final int[] ATTRS_N3 = new int[]{2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
      2130969208};

  public static final int[] ATTRS_O3 = new int[]{2130968623, 2130968861, 2130969223, 2130969225, 2130969266,
      2130969574};

  public static final int[] ATTRS_P3 = new int[]{2130969243, 2130969246};

  public static final int[] ATTRS_Q3 = new int[]{2130968626, 2130968826, 2130969042, 2130969209, 2130969224,
      2130969332};

  public static final int[] ATTRS_R3 = new int[]{2130968841, 2130969043};

  public static final int[] ATTRS_S3 = new int[]{2130969488, 2130969489, 2130969490};

  public static final int[] ATTRS_T3 = new int[]{2130968647, 2130968878, 2130969008, 2130969013, 2130969014,
      2130969017, 2130969029, 2130969030, 2130969031, 2130969039, 2130969196};

  public static final int[] ATTRS_U3 = new int[]{2130968968, 2130969197};

  /**
   * Holds 23 ids. It ends with 2130969318 and 2130969321 at positions 21 and 22.
   */
  public static final int[] ATTRS_V3 = new int[]{16842964, 16842973, 16843039, 2130968878, 2130968968, 2130969008,
      2130969010, 2130969012, 2130969013, 2130969014, 2130969015, 2130969018, 2130969019, 2130969020, 2130969021,
      2130969022, 2130969023, 2130969024, 2130969028, 2130969031, 2130969196, 2130969318, 2130969321};

  public static final int[] ATTRS_W3 = new int[]{2130968742, 2130969487};

  public static final int[] ATTRS_X3 = new int[]{2130968858, 2130968859, 2130968860, 2130969118, 2130969185,
      2130969193, 2130969229, 2130969237, 2130969247, 2130969561, 2130969562, 2130969563};

  public static final int[] ATTRS_Y3 = new int[]{16843126, 16843465, 2130969248};

  public static final int[] ATTRS_Z3 = new int[]{2130969433};

  public static final int[] ATTRS_a4 = new int[]{16842972, 16843551, 2130969082, 2130969224, 2130969587};

  public static final int[] ATTRS_b4 = new int[]{2130969180};

  public static final int[] ATTRS_d4 = new int[]{2130969200, 2130969584};

  public static final int[] ATTRS_e4 = new int[]{2130969250, 2130969256};

  public static final int[] ATTRS_f4 = new int[]{16842948, 16842987, 16842993, 2130968919, 2130968920, 2130968921,
      2130968922, 2130968923, 2130969044, 2130969302, 2130969420, 2130969426};

  public static final int[] ATTRS_g4 = new int[]{2130969005};

  public static final int[] ATTRS_h4 = new int[]{2130968663};

  /**
   * Holds 17 ids, so positions 0 through 16 are valid.
   */
  public static final int[] ATTRS_j4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968747, 2130968783,
      2130968842, 2130968965, 2130968994, 2130969041, 2130969289, 2130969290, 2130969310, 2130969311, 2130969446,
      2130969455, 2130969588};

  public static final int[] ATTRS_k4 = new int[]{2130968808, 2130968809, 2130968810, 2130968811, 2130968812,
      2130968814, 2130968815, 2130968816, 2130968817, 2130968818};

  /**
   * Shares 2130968797, 2130968798, 2130968800, 2130968801 and 2130968803 with ATTRS_Z but also
   * holds 2130968799 and 2130968802. Those extra ids shift the shared ones to different positions.
   */
  public static final int[] ATTRS_v4 = new int[]{2130968797, 2130968798, 2130968799, 2130968800, 2130968801,
      2130968802, 2130968803, 2130969318, 2130969321, 2130969442, 2130969443};

  public static final int[] ATTRS_w4 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130968966,
      2130968967, 2130969037, 2130969038, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969532,
      2130969533, 2130969534, 2130969538, 2130969565, 2130969566, 2130969567, 2130969569};

  public static final int[] ATTRS_x4 = new int[]{2130969341, 2130969342, 2130969343};

  public static final int[] ATTRS_y4 = new int[]{16843039, 2130968610, 2130968624, 2130968644, 2130968647,
      2130968648, 2130968878, 2130969186};

  public static final int[] ATTRS_H4 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969280};

  public static final int[] ATTRS_I4 = new int[]{16842960, 2130968788};

  /**
   * Same values and order as ATTRS_h, as a separate array object.
   */
  public static final int[] ATTRS_J4 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

  public static final int[] ATTRS_K4 = new int[]{16843161};

  public static final int[] ATTRS_L4 = new int[]{2130968843};

  public static final int[] ATTRS_M4 = new int[]{16843044, 16843045, 16843074, 2130969333, 2130969424, 2130969456,
      2130969457, 2130969459, 2130969529, 2130969530, 2130969531, 2130969564, 2130969571, 2130969572};

  public static final int[] ATTRS_N4 = new int[]{2130969583};

  public static final int[] ATTRS_O4 = new int[]{16842754, 16842994, 16843087};

  /**
   * Holds 26 consecutive-looking ids from 2130969460 to 2130969486 without 2130969483. Position 22
   * holds 2130969482, offset 22, but position 23 holds 2130969484, offset 24. A position can't be
   * worked out by subtracting the first id.
   */
  public static final int[] ATTRS_P4 = new int[]{2130969460, 2130969461, 2130969462, 2130969463, 2130969464,
      2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473,
      2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482,
      2130969484, 2130969485, 2130969486};

  /**
   * Holds 16 ids. 2130968948, 2130968958, 2130969491 and 2130969519 occupy positions 12 to 15, the
   * same ids ATTRS_A holds at 16, 17, 20 and 21.
   */
  public static final int[] ATTRS_Q4 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
      16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968948, 2130968958, 2130969491, 2130969519};

  public static final int[] ATTRS_e5 = new int[]{2130969517};

  /**
   * Holds exactly 65 ids, so position 64, INDEX_r6's value, is its last valid index and 65 would
   * throw.
   */
  public static final int[] ATTRS_g5 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968673,
      2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682,
      2130968683, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968883, 2130968884,
      2130968885, 2130968886, 2130968887, 2130968888, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896,
      2130968897, 2130968898, 2130968901, 2130968970, 2130968971, 2130968972, 2130968973, 2130968978, 2130968979,
      2130968980, 2130968981, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969274, 2130969275,
      2130969276, 2130969282, 2130969283, 2130969284, 2130969318, 2130969321, 2130969428, 2130969429, 2130969430,
      2130969431, 2130969432, 2130969452, 2130969453, 2130969454};

  public static final int[] ATTRS_s6 = new int[]{16842804, 2130968889, 2130968890};

  /**
   * Holds 30 ids. 2130968791 through 2130968796 sit at positions 5 to 10 here but at 3 to 8 in
   * ATTRS_a.
   */
  public static final int[] ATTRS_w6 = new int[]{16842927, 16843072, 2130968691, 2130968755, 2130968756,
      2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130969137, 2130969138, 2130969187,
      2130969196, 2130969231, 2130969232, 2130969280, 2130969447, 2130969449, 2130969450, 2130969541, 2130969545,
      2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552};

  public static final int[] ATTRS_x6 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087,
      2130968647};

  /**
   * Its 11 ids are ATTRS_h2's positions 1 through 11, each one place earlier here.
   */
  public static final int[] ATTRS_y6 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
      16843558, 16843559, 16843560, 16843770, 16843840};

  /**
   * Holds 11 ids, so positions 0 through 10 are valid. Like other arrays here, it keeps ascending
   * order.
   */
  public static final int[] ATTRS_z6 = new int[]{16842960, 2130968637, 2130968785, 2130968786, 2130968874,
      2130969043, 2130969221, 2130969266, 2130969427, 2130969573, 2130969575};

  public static final int[] ATTRS_A6 = new int[]{2130968788, 2130969298, 2130969299, 2130969300, 2130969301};

  public static final int[] ATTRS_B6 = new int[]{16842752, 16842970, 2130969252, 2130969255, 2130969521};

  public static final int[] ATTRS_C6 = new int[]{16842964, 2130968647, 2130968648};

  public static final int[] ATTRS_D6 = new int[]{16842948};

  /**
   * Holds three ids, so only positions 0, 1 and 2 are valid. An INDEX_ value of 3 or more throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] ATTRS_E6 = new int[]{16842960, 16842994, 16842995};

  // Holds constants only; not meant to be instantiated.
  private ResourceIds() {
  }
}
