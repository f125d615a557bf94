/*
 * Declares two fixed tables as static fields and fills both in one static initializer that runs
 * when the class is first initialized: 368 int position constants with values from 0 to 66, and
 * 140 int arrays of ids, two of them empty. The same id can occur in several arrays at different
 * positions, so a position constant picks the intended entry only when it is read against the
 * array it was derived for. Nothing in the class pairs a constant with an array or checks a bound;
 * a reader does both with plain array indexing. The class declares no methods, so all access is by
 * reading these static fields directly.
 */
package app.res;

/**
 * Attribute id sets and the positions of single attributes within those sets.
 */
public final class ResourceIds {
    /**
     * Every position constant is a blank final that gets its value in the static block below
     * rather than at its declaration, so none is a compile-time constant. Each read loads the
     * field at run time, no value is inlined into other classes, and none of them can be used as a
     * switch case label. Java requires exactly one assignment for each blank final, so removing or
     * repeating an assignment below stops compilation.
     */
    public static final int ATTR_INDEX_001;
    /**
     * Receives 11 below. An index addresses an entry only when the array has more entries than the
     * index value, so 11 needs at least 12 entries; read against ATTR_SET_001, which has 29, it
     * yields 2130968968.
     */
    public static final int ATTR_INDEX_002;
    /**
     * ATTR_INDEX_003 and ATTR_INDEX_004 both receive 4. Equal values therefore say nothing about
     * whether two constants name the same id, because an index takes its meaning only from the
     * array it is applied to.
     */
    public static final int ATTR_INDEX_003;
    public static final int ATTR_INDEX_004;
    /**
     * Receives 0, the lowest value in the table. Position 0 is readable on every array here except
     * the two empty ones, ATTR_SET_004 and ATTR_SET_014, where it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_INDEX_005;
    public static final int ATTR_INDEX_006;
    public static final int ATTR_INDEX_007;
    /**
     * Receives 66, the largest position in the table, so it needs an array of at least 67 entries.
     * Applied to ATTR_SET_019, which has 127 entries, it returns 2130969004; applied to
     * ATTR_SET_001, which has 29, it throws ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_INDEX_008;
    public static final int ATTR_INDEX_009;
    public static final int ATTR_INDEX_010;
    public static final int ATTR_INDEX_011;
    public static final int ATTR_INDEX_012;
    /**
     * Receives 1. Single-entry arrays such as ATTR_SET_002, ATTR_SET_046 and ATTR_SET_125 accept
     * only position 0, so even this small value runs past their end.
     */
    public static final int ATTR_INDEX_013;
    public static final int ATTR_INDEX_014;
    public static final int ATTR_INDEX_015;
    public static final int ATTR_INDEX_016;
    public static final int ATTR_INDEX_017;
    public static final int ATTR_INDEX_018;
    public static final int ATTR_INDEX_019;
    public static final int ATTR_INDEX_020;
    public static final int ATTR_INDEX_021;
    public static final int ATTR_INDEX_022;
    /**
     * The numeric suffix follows declaration order and has no arithmetic link to the value:
     * ATTR_INDEX_023 gets 0 while its neighbours ATTR_INDEX_022 and ATTR_INDEX_024 get 14 and 6. A
     * value therefore has to be looked up in the static block and cannot be worked out from a
     * name.
     */
    public static final int ATTR_INDEX_023;
    public static final int ATTR_INDEX_024;
    public static final int ATTR_INDEX_025;
    public static final int ATTR_INDEX_026;
    public static final int ATTR_INDEX_027;
    public static final int ATTR_INDEX_028;
    public static final int ATTR_INDEX_029;
    public static final int ATTR_INDEX_030;
    public static final int ATTR_INDEX_031;
    public static final int ATTR_INDEX_032;
    public static final int ATTR_INDEX_033;
    public static final int ATTR_INDEX_034;
    public static final int ATTR_INDEX_035;
    public static final int ATTR_INDEX_036;
    public static final int ATTR_INDEX_037;
    public static final int ATTR_INDEX_038;
    public static final int ATTR_INDEX_039;
    public static final int ATTR_INDEX_040;
    public static final int ATTR_INDEX_041;
    public static final int ATTR_INDEX_042;
    public static final int ATTR_INDEX_043;
    public static final int ATTR_INDEX_044;
    public static final int ATTR_INDEX_045;
    public static final int ATTR_INDEX_046;
    public static final int ATTR_INDEX_047;
    public static final int ATTR_INDEX_048;
    public static final int ATTR_INDEX_049;
    public static final int ATTR_INDEX_050;
    public static final int ATTR_INDEX_051;
    public static final int ATTR_INDEX_052;
    public static final int ATTR_INDEX_053;
    public static final int ATTR_INDEX_054;
    public static final int ATTR_INDEX_055;
    public static final int ATTR_INDEX_056;
    public static final int ATTR_INDEX_057;
    public static final int ATTR_INDEX_058;
    public static final int ATTR_INDEX_059;
    public static final int ATTR_INDEX_060;
    public static final int ATTR_INDEX_061;
    public static final int ATTR_INDEX_062;
    public static final int ATTR_INDEX_063;
    public static final int ATTR_INDEX_064;
    public static final int ATTR_INDEX_065;
    public static final int ATTR_INDEX_066;
    public static final int ATTR_INDEX_067;
    public static final int ATTR_INDEX_068;
    public static final int ATTR_INDEX_069;
    public static final int ATTR_INDEX_070;
    public static final int ATTR_INDEX_071;
    public static final int ATTR_INDEX_072;
    public static final int ATTR_INDEX_073;
    public static final int ATTR_INDEX_074;
    public static final int ATTR_INDEX_075;
    public static final int ATTR_INDEX_076;
    public static final int ATTR_INDEX_077;
    public static final int ATTR_INDEX_078;
    public static final int ATTR_INDEX_079;
    public static final int ATTR_INDEX_080;
    public static final int ATTR_INDEX_081;
    public static final int ATTR_INDEX_082;
    public static final int ATTR_INDEX_083;
    public static final int ATTR_INDEX_084;
    public static final int ATTR_INDEX_085;
    public static final int ATTR_INDEX_086;
    public static final int ATTR_INDEX_087;
    public static final int ATTR_INDEX_088;
    public static final int ATTR_INDEX_089;
    public static final int ATTR_INDEX_090;
    public static final int ATTR_INDEX_091;
    public static final int ATTR_INDEX_092;
    /**
     * All values assigned below lie between 0 and 66, but nothing in the class enforces that
     * range. A negative value would still compile and would then throw
     * ArrayIndexOutOfBoundsException on any array read, just as a value at or past an array's
     * length does.
     */
    public static final int ATTR_INDEX_093;
    public static final int ATTR_INDEX_094;
    public static final int ATTR_INDEX_095;
    public static final int ATTR_INDEX_096;
    public static final int ATTR_INDEX_097;
    public static final int ATTR_INDEX_098;
    public static final int ATTR_INDEX_099;
    public static final int ATTR_INDEX_100;
    public static final int ATTR_INDEX_101;
    public static final int ATTR_INDEX_102;
    public static final int ATTR_INDEX_103;
    public static final int ATTR_INDEX_104;
    public static final int ATTR_INDEX_105;
    public static final int ATTR_INDEX_106;
    public static final int ATTR_INDEX_107;
    public static final int ATTR_INDEX_108;
    public static final int ATTR_INDEX_109;
    public static final int ATTR_INDEX_110;
    public static final int ATTR_INDEX_111;
    public static final int ATTR_INDEX_112;
    public static final int ATTR_INDEX_113;
    public static final int ATTR_INDEX_114;
    public static final int ATTR_INDEX_115;
    public static final int ATTR_INDEX_116;
    public static final int ATTR_INDEX_117;
    public static final int ATTR_INDEX_118;
    public static final int ATTR_INDEX_119;
    public static final int ATTR_INDEX_120;
    public static final int ATTR_INDEX_121;
    public static final int ATTR_INDEX_122;
    public static final int ATTR_INDEX_123;
    public static final int ATTR_INDEX_124;
    public static final int ATTR_INDEX_125;
    public static final int ATTR_INDEX_126;
    public static final int ATTR_INDEX_127;
    public static final int ATTR_INDEX_128;
    public static final int ATTR_INDEX_129;
    public static final int ATTR_INDEX_130;
    public static final int ATTR_INDEX_131;
    public static final int ATTR_INDEX_132;
    public static final int ATTR_INDEX_133;
    public static final int ATTR_INDEX_134;
    public static final int ATTR_INDEX_135;
    public static final int ATTR_INDEX_136;
    public static final int ATTR_INDEX_137;
    public static final int ATTR_INDEX_138;
    public static final int ATTR_INDEX_139;
    public static final int ATTR_INDEX_140;
    public static final int ATTR_INDEX_141;
    public static final int ATTR_INDEX_142;
    public static final int ATTR_INDEX_143;
    public static final int ATTR_INDEX_144;
    public static final int ATTR_INDEX_145;
    public static final int ATTR_INDEX_146;
    public static final int ATTR_INDEX_147;
    public static final int ATTR_INDEX_148;
    public static final int ATTR_INDEX_149;
    public static final int ATTR_INDEX_150;
    public static final int ATTR_INDEX_151;
    public static final int ATTR_INDEX_152;
    public static final int ATTR_INDEX_153;
    public static final int ATTR_INDEX_154;
    public static final int ATTR_INDEX_155;
    public static final int ATTR_INDEX_156;
    public static final int ATTR_INDEX_157;
    public static final int ATTR_INDEX_158;
    public static final int ATTR_INDEX_159;
    public static final int ATTR_INDEX_160;
    public static final int ATTR_INDEX_161;
    public static final int ATTR_INDEX_162;
    public static final int ATTR_INDEX_163;
    public static final int ATTR_INDEX_164;
    public static final int ATTR_INDEX_165;
    public static final int ATTR_INDEX_166;
    public static final int ATTR_INDEX_167;
    public static final int ATTR_INDEX_168;
    public static final int ATTR_INDEX_169;
    public static final int ATTR_INDEX_170;
    public static final int ATTR_INDEX_171;
    public static final int ATTR_INDEX_172;
    public static final int ATTR_INDEX_173;
    public static final int ATTR_INDEX_174;
    public static final int ATTR_INDEX_175;
    public static final int ATTR_INDEX_176;
    public static final int ATTR_INDEX_177;
    public static final int ATTR_INDEX_178;
    public static final int ATTR_INDEX_179;
    public static final int ATTR_INDEX_180;
    public static final int ATTR_INDEX_181;
    public static final int ATTR_INDEX_182;
    public static final int ATTR_INDEX_183;
    public static final int ATTR_INDEX_184;
    public static final int ATTR_INDEX_185;
    public static final int ATTR_INDEX_186;
    public static final int ATTR_INDEX_187;
    public static final int ATTR_INDEX_188;
    public static final int ATTR_INDEX_189;
    public static final int ATTR_INDEX_190;
    public static final int ATTR_INDEX_191;
    public static final int ATTR_INDEX_192;
    public static final int ATTR_INDEX_193;
    public static final int ATTR_INDEX_194;
    public static final int ATTR_INDEX_195;
    public static final int ATTR_INDEX_196;
    public static final int ATTR_INDEX_197;
    public static final int ATTR_INDEX_198;
    public static final int ATTR_INDEX_199;
    public static final int ATTR_INDEX_200;
    public static final int ATTR_INDEX_201;
    public static final int ATTR_INDEX_202;
    public static final int ATTR_INDEX_203;
    public static final int ATTR_INDEX_204;
    public static final int ATTR_INDEX_205;
    public static final int ATTR_INDEX_206;
    public static final int ATTR_INDEX_207;
    public static final int ATTR_INDEX_208;
    public static final int ATTR_INDEX_209;
    public static final int ATTR_INDEX_210;
    public static final int ATTR_INDEX_211;
    public static final int ATTR_INDEX_212;
    public static final int ATTR_INDEX_213;
    public static final int ATTR_INDEX_214;
    public static final int ATTR_INDEX_215;
    public static final int ATTR_INDEX_216;
    public static final int ATTR_INDEX_217;
    public static final int ATTR_INDEX_218;
    public static final int ATTR_INDEX_219;
    public static final int ATTR_INDEX_220;
    public static final int ATTR_INDEX_221;
    public static final int ATTR_INDEX_222;
    public static final int ATTR_INDEX_223;
    public static final int ATTR_INDEX_224;
    public static final int ATTR_INDEX_225;
    public static final int ATTR_INDEX_226;
    public static final int ATTR_INDEX_227;
    public static final int ATTR_INDEX_228;
    public static final int ATTR_INDEX_229;
    public static final int ATTR_INDEX_230;
    public static final int ATTR_INDEX_231;
    public static final int ATTR_INDEX_232;
    public static final int ATTR_INDEX_233;
    public static final int ATTR_INDEX_234;
    public static final int ATTR_INDEX_235;
    public static final int ATTR_INDEX_236;
    public static final int ATTR_INDEX_237;
    public static final int ATTR_INDEX_238;
    public static final int ATTR_INDEX_239;
    public static final int ATTR_INDEX_240;
    public static final int ATTR_INDEX_241;
    public static final int ATTR_INDEX_242;
    /**
     * Values repeat across unrelated names: 0 alone is assigned to more than thirty constants,
     * among them ATTR_INDEX_005, ATTR_INDEX_018, ATTR_INDEX_023 and ATTR_INDEX_351. A lookup from
     * a value back to a name would therefore collide, so only the name-to-value direction is well
     * defined.
     */
    public static final int ATTR_INDEX_243;
    public static final int ATTR_INDEX_244;
    public static final int ATTR_INDEX_245;
    public static final int ATTR_INDEX_246;
    public static final int ATTR_INDEX_247;
    public static final int ATTR_INDEX_248;
    public static final int ATTR_INDEX_249;
    public static final int ATTR_INDEX_250;
    public static final int ATTR_INDEX_251;
    public static final int ATTR_INDEX_252;
    public static final int ATTR_INDEX_253;
    public static final int ATTR_INDEX_254;
    public static final int ATTR_INDEX_255;
    public static final int ATTR_INDEX_256;
    public static final int ATTR_INDEX_257;
    public static final int ATTR_INDEX_258;
    public static final int ATTR_INDEX_259;
    public static final int ATTR_INDEX_260;
    public static final int ATTR_INDEX_261;
    public static final int ATTR_INDEX_262;
    public static final int ATTR_INDEX_263;
    public static final int ATTR_INDEX_264;
    public static final int ATTR_INDEX_265;
    public static final int ATTR_INDEX_266;
    public static final int ATTR_INDEX_267;
    public static final int ATTR_INDEX_268;
    public static final int ATTR_INDEX_269;
    public static final int ATTR_INDEX_270;
    public static final int ATTR_INDEX_271;
    public static final int ATTR_INDEX_272;
    public static final int ATTR_INDEX_273;
    public static final int ATTR_INDEX_274;
    public static final int ATTR_INDEX_275;
    public static final int ATTR_INDEX_276;
    public static final int ATTR_INDEX_277;
    public static final int ATTR_INDEX_278;
    public static final int ATTR_INDEX_279;
    public static final int ATTR_INDEX_280;
    public static final int ATTR_INDEX_281;
    public static final int ATTR_INDEX_282;
    public static final int ATTR_INDEX_283;
    public static final int ATTR_INDEX_284;
    public static final int ATTR_INDEX_285;
    public static final int ATTR_INDEX_286;
    public static final int ATTR_INDEX_287;
    public static final int ATTR_INDEX_288;
    public static final int ATTR_INDEX_289;
    public static final int ATTR_INDEX_290;
    public static final int ATTR_INDEX_291;
    public static final int ATTR_INDEX_292;
    public static final int ATTR_INDEX_293;
    public static final int ATTR_INDEX_294;
    public static final int ATTR_INDEX_295;
    public static final int ATTR_INDEX_296;
    public static final int ATTR_INDEX_297;
    public static final int ATTR_INDEX_298;
    public static final int ATTR_INDEX_299;
    public static final int ATTR_INDEX_300;
    public static final int ATTR_INDEX_301;
    public static final int ATTR_INDEX_302;
    public static final int ATTR_INDEX_303;
    public static final int ATTR_INDEX_304;
    public static final int ATTR_INDEX_305;
    public static final int ATTR_INDEX_306;
    public static final int ATTR_INDEX_307;
    public static final int ATTR_INDEX_308;
    public static final int ATTR_INDEX_309;
    public static final int ATTR_INDEX_310;
    public static final int ATTR_INDEX_311;
    public static final int ATTR_INDEX_312;
    public static final int ATTR_INDEX_313;
    public static final int ATTR_INDEX_314;
    public static final int ATTR_INDEX_315;
    public static final int ATTR_INDEX_316;
    public static final int ATTR_INDEX_317;
    public static final int ATTR_INDEX_318;
    public static final int ATTR_INDEX_319;
    public static final int ATTR_INDEX_320;
    public static final int ATTR_INDEX_321;
    public static final int ATTR_INDEX_322;
    public static final int ATTR_INDEX_323;
    public static final int ATTR_INDEX_324;
    public static final int ATTR_INDEX_325;
    public static final int ATTR_INDEX_326;
    public static final int ATTR_INDEX_327;
    public static final int ATTR_INDEX_328;
    public static final int ATTR_INDEX_329;
    public static final int ATTR_INDEX_330;
    public static final int ATTR_INDEX_331;
    public static final int ATTR_INDEX_332;
    public static final int ATTR_INDEX_333;
    public static final int ATTR_INDEX_334;
    public static final int ATTR_INDEX_335;
    public static final int ATTR_INDEX_336;
    public static final int ATTR_INDEX_337;
    public static final int ATTR_INDEX_338;
    public static final int ATTR_INDEX_339;
    public static final int ATTR_INDEX_340;
    public static final int ATTR_INDEX_341;
    public static final int ATTR_INDEX_342;
    public static final int ATTR_INDEX_343;
    public static final int ATTR_INDEX_344;
    public static final int ATTR_INDEX_345;
    public static final int ATTR_INDEX_346;
    public static final int ATTR_INDEX_347;
    public static final int ATTR_INDEX_348;
    public static final int ATTR_INDEX_349;
    public static final int ATTR_INDEX_350;
    public static final int ATTR_INDEX_351;
    public static final int ATTR_INDEX_352;
    public static final int ATTR_INDEX_353;
    public static final int ATTR_INDEX_354;
    public static final int ATTR_INDEX_355;
    public static final int ATTR_INDEX_356;
    public static final int ATTR_INDEX_357;
    public static final int ATTR_INDEX_358;
    public static final int ATTR_INDEX_359;
    public static final int ATTR_INDEX_360;
    public static final int ATTR_INDEX_361;
    public static final int ATTR_INDEX_362;
    public static final int ATTR_INDEX_363;
    public static final int ATTR_INDEX_364;
    public static final int ATTR_INDEX_365;
    public static final int ATTR_INDEX_366;
    public static final int ATTR_INDEX_367;
    /**
     * Last of the 368 position constants, ATTR_INDEX_001 through ATTR_INDEX_368. Each one has
     * exactly one assignment under the same name at the head of the static block, so a new
     * constant needs both a declaration here and one assignment there.
     */
    public static final int ATTR_INDEX_368;
    /**
     * For the array fields, final fixes only which array object each field refers to, not the ints
     * inside it. The same array object reaches every reader of the field, so an element written
     * through one read is seen by all later reads. A reader that needs a changed set can work on a
     * copy made with clone or Arrays.copyOf.
     */
    public static final int[] ATTR_SET_001;
    public static final int[] ATTR_SET_002;
    public static final int[] ATTR_SET_003;
    public static final int[] ATTR_SET_004;
    public static final int[] ATTR_SET_005;
    public static final int[] ATTR_SET_006;
    public static final int[] ATTR_SET_007;
    public static final int[] ATTR_SET_008;
    public static final int[] ATTR_SET_009;
    public static final int[] ATTR_SET_010;
    public static final int[] ATTR_SET_011;
    public static final int[] ATTR_SET_012;
    public static final int[] ATTR_SET_013;
    public static final int[] ATTR_SET_014;
    public static final int[] ATTR_SET_015;
    public static final int[] ATTR_SET_016;
    public static final int[] ATTR_SET_017;
    public static final int[] ATTR_SET_018;
    public static final int[] ATTR_SET_019;
    public static final int[] ATTR_SET_020;
    public static final int[] ATTR_SET_021;
    public static final int[] ATTR_SET_022;
    public static final int[] ATTR_SET_023;
    public static final int[] ATTR_SET_024;
    public static final int[] ATTR_SET_025;
    public static final int[] ATTR_SET_026;
    public static final int[] ATTR_SET_027;
    public static final int[] ATTR_SET_028;
    public static final int[] ATTR_SET_029;
    public static final int[] ATTR_SET_030;
    public static final int[] ATTR_SET_031;
    public static final int[] ATTR_SET_032;
    public static final int[] ATTR_SET_033;
    public static final int[] ATTR_SET_034;
    public static final int[] ATTR_SET_035;
    public static final int[] ATTR_SET_036;
    public static final int[] ATTR_SET_037;
    public static final int[] ATTR_SET_038;
    public static final int[] ATTR_SET_039;
    public static final int[] ATTR_SET_040;
    public static final int[] ATTR_SET_041;
    public static final int[] ATTR_SET_042;
    public static final int[] ATTR_SET_043;
    public static final int[] ATTR_SET_044;
    public static final int[] ATTR_SET_045;
    public static final int[] ATTR_SET_046;
    public static final int[] ATTR_SET_047;
    public static final int[] ATTR_SET_048;
    public static final int[] ATTR_SET_049;
    public static final int[] ATTR_SET_050;
    public static final int[] ATTR_SET_051;
    public static final int[] ATTR_SET_052;
    public static final int[] ATTR_SET_053;
    public static final int[] ATTR_SET_054;
    public static final int[] ATTR_SET_055;
    public static final int[] ATTR_SET_056;
    public static final int[] ATTR_SET_057;
    public static final int[] ATTR_SET_058;
    public static final int[] ATTR_SET_059;
    public static final int[] ATTR_SET_060;
    public static final int[] ATTR_SET_061;
    public static final int[] ATTR_SET_062;
    public static final int[] ATTR_SET_063;
    public static final int[] ATTR_SET_064;
    public static final int[] ATTR_SET_065;
    public static final int[] ATTR_SET_066;
    public static final int[] ATTR_SET_067;
    public static final int[] ATTR_SET_068;
    public static final int[] ATTR_SET_069;
    public static final int[] ATTR_SET_070;
    public static final int[] ATTR_SET_071;
    public static final int[] ATTR_SET_072;
    public static final int[] ATTR_SET_073;
    public static final int[] ATTR_SET_074;
    public static final int[] ATTR_SET_075;
    public static final int[] ATTR_SET_076;
    public static final int[] ATTR_SET_077;
    public static final int[] ATTR_SET_078;
    public static final int[] ATTR_SET_079;
    public static final int[] ATTR_SET_080;
    public static final int[] ATTR_SET_081;
    public static final int[] ATTR_SET_082;
    public static final int[] ATTR_SET_083;
    public static final int[] ATTR_SET_084;
    public static final int[] ATTR_SET_085;
    public static final int[] ATTR_SET_086;
    public static final int[] ATTR_SET_087;
    public static final int[] ATTR_SET_088;
    public static final int[] ATTR_SET_089;
    public static final int[] ATTR_SET_090;
    public static final int[] ATTR_SET_091;
    public static final int[] ATTR_SET_092;
    public static final int[] ATTR_SET_093;
    public static final int[] ATTR_SET_094;
    public static final int[] ATTR_SET_095;
    public static final int[] ATTR_SET_096;
    public static final int[] ATTR_SET_097;
    public static final int[] ATTR_SET_098;
    public static final int[] ATTR_SET_099;
    public static final int[] ATTR_SET_100;
    public static final int[] ATTR_SET_101;
    public static final int[] ATTR_SET_102;
    public static final int[] ATTR_SET_103;
    public static final int[] ATTR_SET_104;
    public static final int[] ATTR_SET_105;
    public static final int[] ATTR_SET_106;
    public static final int[] ATTR_SET_107;
    public static final int[] ATTR_SET_108;
    public static final int[] ATTR_SET_109;
    public static final int[] ATTR_SET_110;
    public static final int[] ATTR_SET_111;
    public static final int[] ATTR_SET_112;
    public static final int[] ATTR_SET_113;
    public static final int[] ATTR_SET_114;
    public static final int[] ATTR_SET_115;
    public static final int[] ATTR_SET_116;
    public static final int[] ATTR_SET_117;
    public static final int[] ATTR_SET_118;
    public static final int[] ATTR_SET_119;
    public static final int[] ATTR_SET_120;
    public static final int[] ATTR_SET_121;
    public static final int[] ATTR_SET_122;
    public static final int[] ATTR_SET_123;
    public static final int[] ATTR_SET_124;
    public static final int[] ATTR_SET_125;
    public static final int[] ATTR_SET_126;
    public static final int[] ATTR_SET_127;
    public static final int[] ATTR_SET_128;
    public static final int[] ATTR_SET_129;
    public static final int[] ATTR_SET_130;
    public static final int[] ATTR_SET_131;
    public static final int[] ATTR_SET_132;
    public static final int[] ATTR_SET_133;
    public static final int[] ATTR_SET_134;
    public static final int[] ATTR_SET_135;
    public static final int[] ATTR_SET_136;
    public static final int[] ATTR_SET_137;
    public static final int[] ATTR_SET_138;
    public static final int[] ATTR_SET_139;
    /**
     * Last of the 140 array fields, ATTR_SET_001 through ATTR_SET_140. Each is again a blank final
     * with exactly one assignment in the static block.
     */
    public static final int[] ATTR_SET_140;

    static {
        // Runs once, top to bottom, while the class is being initialized, and the JVM makes any
        // other thread that touches the class wait until it finishes, so no reader sees a field
        // before its assignment. No right-hand side reads another field of this class, so
        // reordering these statements changes no value. If any statement threw, initialization
        // would fail with ExceptionInInitializerError and later uses of the class would fail with
        // NoClassDefFoundError.
        ATTR_INDEX_001 = 3;
        ATTR_INDEX_002 = 11;
        ATTR_INDEX_003 = 4;
        ATTR_INDEX_004 = 4;
        ATTR_INDEX_005 = 0;
        ATTR_INDEX_006 = 3;
        ATTR_INDEX_007 = 12;
        ATTR_INDEX_008 = 66;
        ATTR_INDEX_009 = 4;
        ATTR_INDEX_010 = 12;
        ATTR_INDEX_011 = 5;
        ATTR_INDEX_012 = 5;
        ATTR_INDEX_013 = 1;
        ATTR_INDEX_014 = 4;
        ATTR_INDEX_015 = 13;
        ATTR_INDEX_016 = 5;
        ATTR_INDEX_017 = 13;
        ATTR_INDEX_018 = 0;
        ATTR_INDEX_019 = 6;
        ATTR_INDEX_020 = 2;
        ATTR_INDEX_021 = 5;
        ATTR_INDEX_022 = 14;
        ATTR_INDEX_023 = 0;
        ATTR_INDEX_024 = 6;
        ATTR_INDEX_025 = 14;
        ATTR_INDEX_026 = 1;
        ATTR_INDEX_027 = 0;
        ATTR_INDEX_028 = 7;
        ATTR_INDEX_029 = 3;
        ATTR_INDEX_030 = 0;
        ATTR_INDEX_031 = 6;
        ATTR_INDEX_032 = 15;
        ATTR_INDEX_033 = 1;
        ATTR_INDEX_034 = 7;
        ATTR_INDEX_035 = 15;
        ATTR_INDEX_036 = 1;
        ATTR_INDEX_037 = 11;
        ATTR_INDEX_038 = 4;
        ATTR_INDEX_039 = 7;
        ATTR_INDEX_040 = 16;
        ATTR_INDEX_041 = 2;
        ATTR_INDEX_042 = 8;
        ATTR_INDEX_043 = 16;
        ATTR_INDEX_044 = 0;
        ATTR_INDEX_045 = 2;
        ATTR_INDEX_046 = 12;
        ATTR_INDEX_047 = 5;
        ATTR_INDEX_048 = 8;
        ATTR_INDEX_049 = 17;
        ATTR_INDEX_050 = 9;
        ATTR_INDEX_051 = 17;
        ATTR_INDEX_052 = 1;
        ATTR_INDEX_053 = 3;
        ATTR_INDEX_054 = 6;
        ATTR_INDEX_055 = 9;
        ATTR_INDEX_056 = 18;
        ATTR_INDEX_057 = 10;
        ATTR_INDEX_058 = 18;
        ATTR_INDEX_059 = 2;
        ATTR_INDEX_060 = 4;
        ATTR_INDEX_061 = 0;
        ATTR_INDEX_062 = 7;
        ATTR_INDEX_063 = 10;
        ATTR_INDEX_064 = 19;
        ATTR_INDEX_065 = 11;
        ATTR_INDEX_066 = 19;
        ATTR_INDEX_067 = 3;
        ATTR_INDEX_068 = 5;
        ATTR_INDEX_069 = 1;
        ATTR_INDEX_070 = 8;
        ATTR_INDEX_071 = 0;
        ATTR_INDEX_072 = 11;
        ATTR_INDEX_073 = 20;
        ATTR_INDEX_074 = 20;
        ATTR_INDEX_075 = 4;
        ATTR_INDEX_076 = 6;
        ATTR_INDEX_077 = 2;
        ATTR_INDEX_078 = 9;
        ATTR_INDEX_079 = 12;
        ATTR_INDEX_080 = 21;
        ATTR_INDEX_081 = 21;
        ATTR_INDEX_082 = 5;
        ATTR_INDEX_083 = 7;
        ATTR_INDEX_084 = 3;
        ATTR_INDEX_085 = 10;
        ATTR_INDEX_086 = 0;
        ATTR_INDEX_087 = 13;
        ATTR_INDEX_088 = 22;
        ATTR_INDEX_089 = 22;
        ATTR_INDEX_090 = 6;
        ATTR_INDEX_091 = 8;
        ATTR_INDEX_092 = 4;
        ATTR_INDEX_093 = 11;
        ATTR_INDEX_094 = 14;
        ATTR_INDEX_095 = 23;
        ATTR_INDEX_096 = 0;
        ATTR_INDEX_097 = 23;
        ATTR_INDEX_098 = 7;
        ATTR_INDEX_099 = 9;
        ATTR_INDEX_100 = 6;
        ATTR_INDEX_101 = 12;
        ATTR_INDEX_102 = 15;
        ATTR_INDEX_103 = 24;
        ATTR_INDEX_104 = 1;
        ATTR_INDEX_105 = 24;
        ATTR_INDEX_106 = 8;
        ATTR_INDEX_107 = 10;
        ATTR_INDEX_108 = 7;
        ATTR_INDEX_109 = 13;
        ATTR_INDEX_110 = 0;
        ATTR_INDEX_111 = 16;
        ATTR_INDEX_112 = 25;
        ATTR_INDEX_113 = 25;
        ATTR_INDEX_114 = 9;
        ATTR_INDEX_115 = 11;
        ATTR_INDEX_116 = 8;
        ATTR_INDEX_117 = 1;
        ATTR_INDEX_118 = 17;
        ATTR_INDEX_119 = 26;
        ATTR_INDEX_120 = 0;
        ATTR_INDEX_121 = 26;
        ATTR_INDEX_122 = 10;
        ATTR_INDEX_123 = 12;
        ATTR_INDEX_124 = 9;
        ATTR_INDEX_125 = 2;
        ATTR_INDEX_126 = 18;
        ATTR_INDEX_127 = 27;
        ATTR_INDEX_128 = 1;
        ATTR_INDEX_129 = 27;
        ATTR_INDEX_130 = 11;
        ATTR_INDEX_131 = 13;
        ATTR_INDEX_132 = 10;
        ATTR_INDEX_133 = 0;
        ATTR_INDEX_134 = 3;
        ATTR_INDEX_135 = 19;
        ATTR_INDEX_136 = 28;
        ATTR_INDEX_137 = 2;
        ATTR_INDEX_138 = 28;
        ATTR_INDEX_139 = 12;
        ATTR_INDEX_140 = 14;
        ATTR_INDEX_141 = 1;
        ATTR_INDEX_142 = 4;
        ATTR_INDEX_143 = 20;
        ATTR_INDEX_144 = 29;
        ATTR_INDEX_145 = 3;
        ATTR_INDEX_146 = 29;
        ATTR_INDEX_147 = 15;
        ATTR_INDEX_148 = 15;
        ATTR_INDEX_149 = 2;
        ATTR_INDEX_150 = 5;
        ATTR_INDEX_151 = 21;
        ATTR_INDEX_152 = 30;
        ATTR_INDEX_153 = 4;
        ATTR_INDEX_154 = 30;
        ATTR_INDEX_155 = 16;
        ATTR_INDEX_156 = 16;
        ATTR_INDEX_157 = 3;
        ATTR_INDEX_158 = 6;
        ATTR_INDEX_159 = 22;
        ATTR_INDEX_160 = 31;
        ATTR_INDEX_161 = 5;
        ATTR_INDEX_162 = 31;
        ATTR_INDEX_163 = 19;
        ATTR_INDEX_164 = 0;
        ATTR_INDEX_165 = 4;
        ATTR_INDEX_166 = 7;
        ATTR_INDEX_167 = 23;
        ATTR_INDEX_168 = 32;
        ATTR_INDEX_169 = 6;
        ATTR_INDEX_170 = 32;
        ATTR_INDEX_171 = 0;
        ATTR_INDEX_172 = 20;
        ATTR_INDEX_173 = 1;
        ATTR_INDEX_174 = 5;
        ATTR_INDEX_175 = 8;
        ATTR_INDEX_176 = 24;
        ATTR_INDEX_177 = 33;
        ATTR_INDEX_178 = 7;
        ATTR_INDEX_179 = 33;
        ATTR_INDEX_180 = 21;
        ATTR_INDEX_181 = 6;
        ATTR_INDEX_182 = 9;
        ATTR_INDEX_183 = 25;
        ATTR_INDEX_184 = 34;
        ATTR_INDEX_185 = 8;
        ATTR_INDEX_186 = 34;
        ATTR_INDEX_187 = 0;
        ATTR_INDEX_188 = 7;
        ATTR_INDEX_189 = 35;
        ATTR_INDEX_190 = 9;
        ATTR_INDEX_191 = 35;
        ATTR_INDEX_192 = 0;
        ATTR_INDEX_193 = 1;
        ATTR_INDEX_194 = 8;
        ATTR_INDEX_195 = 0;
        ATTR_INDEX_196 = 36;
        ATTR_INDEX_197 = 10;
        ATTR_INDEX_198 = 36;
        ATTR_INDEX_199 = 1;
        ATTR_INDEX_200 = 9;
        ATTR_INDEX_201 = 1;
        ATTR_INDEX_202 = 37;
        ATTR_INDEX_203 = 11;
        ATTR_INDEX_204 = 37;
        ATTR_INDEX_205 = 0;
        ATTR_INDEX_206 = 2;
        ATTR_INDEX_207 = 10;
        ATTR_INDEX_208 = 2;
        ATTR_INDEX_209 = 38;
        ATTR_INDEX_210 = 12;
        ATTR_INDEX_211 = 39;
        ATTR_INDEX_212 = 1;
        ATTR_INDEX_213 = 0;
        ATTR_INDEX_214 = 11;
        ATTR_INDEX_215 = 0;
        ATTR_INDEX_216 = 3;
        ATTR_INDEX_217 = 39;
        ATTR_INDEX_218 = 13;
        ATTR_INDEX_219 = 40;
        ATTR_INDEX_220 = 2;
        ATTR_INDEX_221 = 1;
        ATTR_INDEX_222 = 1;
        ATTR_INDEX_223 = 12;
        ATTR_INDEX_224 = 1;
        ATTR_INDEX_225 = 4;
        ATTR_INDEX_226 = 40;
        ATTR_INDEX_227 = 14;
        ATTR_INDEX_228 = 41;
        ATTR_INDEX_229 = 2;
        ATTR_INDEX_230 = 2;
        ATTR_INDEX_231 = 13;
        ATTR_INDEX_232 = 2;
        ATTR_INDEX_233 = 5;
        ATTR_INDEX_234 = 41;
        ATTR_INDEX_235 = 15;
        ATTR_INDEX_236 = 3;
        ATTR_INDEX_237 = 14;
        ATTR_INDEX_238 = 3;
        ATTR_INDEX_239 = 6;
        ATTR_INDEX_240 = 42;
        ATTR_INDEX_241 = 16;
        ATTR_INDEX_242 = 4;
        ATTR_INDEX_243 = 0;
        ATTR_INDEX_244 = 15;
        ATTR_INDEX_245 = 4;
        ATTR_INDEX_246 = 7;
        ATTR_INDEX_247 = 43;
        ATTR_INDEX_248 = 17;
        ATTR_INDEX_249 = 6;
        ATTR_INDEX_250 = 1;
        ATTR_INDEX_251 = 16;
        ATTR_INDEX_252 = 5;
        ATTR_INDEX_253 = 8;
        ATTR_INDEX_254 = 44;
        ATTR_INDEX_255 = 18;
        ATTR_INDEX_256 = 0;
        ATTR_INDEX_257 = 7;
        ATTR_INDEX_258 = 2;
        ATTR_INDEX_259 = 17;
        ATTR_INDEX_260 = 6;
        ATTR_INDEX_261 = 9;
        ATTR_INDEX_262 = 45;
        ATTR_INDEX_263 = 19;
        ATTR_INDEX_264 = 1;
        ATTR_INDEX_265 = 8;
        ATTR_INDEX_266 = 18;
        ATTR_INDEX_267 = 7;
        ATTR_INDEX_268 = 10;
        ATTR_INDEX_269 = 46;
        ATTR_INDEX_270 = 20;
        ATTR_INDEX_271 = 9;
        ATTR_INDEX_272 = 19;
        ATTR_INDEX_273 = 8;
        ATTR_INDEX_274 = 12;
        ATTR_INDEX_275 = 47;
        ATTR_INDEX_276 = 0;
        ATTR_INDEX_277 = 20;
        ATTR_INDEX_278 = 9;
        ATTR_INDEX_279 = 14;
        ATTR_INDEX_280 = 48;
        ATTR_INDEX_281 = 1;
        ATTR_INDEX_282 = 0;
        ATTR_INDEX_283 = 21;
        ATTR_INDEX_284 = 49;
        ATTR_INDEX_285 = 2;
        ATTR_INDEX_286 = 1;
        ATTR_INDEX_287 = 22;
        ATTR_INDEX_288 = 0;
        ATTR_INDEX_289 = 50;
        ATTR_INDEX_290 = 0;
        ATTR_INDEX_291 = 3;
        ATTR_INDEX_292 = 2;
        ATTR_INDEX_293 = 23;
        ATTR_INDEX_294 = 51;
        ATTR_INDEX_295 = 1;
        ATTR_INDEX_296 = 3;
        ATTR_INDEX_297 = 24;
        ATTR_INDEX_298 = 0;
        ATTR_INDEX_299 = 52;
        ATTR_INDEX_300 = 2;
        ATTR_INDEX_301 = 4;
        ATTR_INDEX_302 = 25;
        ATTR_INDEX_303 = 1;
        ATTR_INDEX_304 = 53;
        ATTR_INDEX_305 = 0;
        ATTR_INDEX_306 = 5;
        ATTR_INDEX_307 = 26;
        ATTR_INDEX_308 = 2;
        ATTR_INDEX_309 = 54;
        ATTR_INDEX_310 = 1;
        ATTR_INDEX_311 = 6;
        ATTR_INDEX_312 = 27;
        ATTR_INDEX_313 = 3;
        ATTR_INDEX_314 = 55;
        ATTR_INDEX_315 = 3;
        ATTR_INDEX_316 = 7;
        ATTR_INDEX_317 = 30;
        ATTR_INDEX_318 = 4;
        ATTR_INDEX_319 = 56;
        ATTR_INDEX_320 = 4;
        ATTR_INDEX_321 = 8;
        ATTR_INDEX_322 = 31;
        ATTR_INDEX_323 = 0;
        ATTR_INDEX_324 = 5;
        ATTR_INDEX_325 = 59;
        ATTR_INDEX_326 = 5;
        ATTR_INDEX_327 = 9;
        ATTR_INDEX_328 = 0;
        ATTR_INDEX_329 = 32;
        ATTR_INDEX_330 = 1;
        ATTR_INDEX_331 = 6;
        ATTR_INDEX_332 = 60;
        ATTR_INDEX_333 = 6;
        ATTR_INDEX_334 = 1;
        ATTR_INDEX_335 = 33;
        ATTR_INDEX_336 = 2;
        ATTR_INDEX_337 = 7;
        ATTR_INDEX_338 = 61;
        ATTR_INDEX_339 = 7;
        ATTR_INDEX_340 = 0;
        ATTR_INDEX_341 = 0;
        ATTR_INDEX_342 = 2;
        ATTR_INDEX_343 = 34;
        ATTR_INDEX_344 = 8;
        ATTR_INDEX_345 = 62;
        ATTR_INDEX_346 = 0;
        ATTR_INDEX_347 = 8;
        ATTR_INDEX_348 = 1;
        ATTR_INDEX_349 = 1;
        ATTR_INDEX_350 = 3;
        ATTR_INDEX_351 = 0;
        ATTR_INDEX_352 = 9;
        ATTR_INDEX_353 = 63;
        ATTR_INDEX_354 = 1;
        ATTR_INDEX_355 = 9;
        ATTR_INDEX_356 = 2;
        ATTR_INDEX_357 = 2;
        ATTR_INDEX_358 = 4;
        ATTR_INDEX_359 = 1;
        ATTR_INDEX_360 = 10;
        ATTR_INDEX_361 = 64;
        ATTR_INDEX_362 = 2;
        ATTR_INDEX_363 = 10;
        ATTR_INDEX_364 = 3;
        ATTR_INDEX_365 = 3;
        ATTR_INDEX_366 = 2;
        ATTR_INDEX_367 = 11;
        // Final position assignment: 65, one below the table maximum. Read against ATTR_SET_019 it
        // returns 2130968977, the entry just before the 2130969004 that position 66 gives in that
        // array.
        ATTR_INDEX_368 = 65;
        // Holds 29 ids in ascending order, at positions 0 to 28. The entry 2130969011 sits at
        // position 12 here, but at position 0 of ATTR_SET_046 and position 1 of ATTR_SET_047, so a
        // position found for one array cannot be reused on another.
        ATTR_SET_001 = new int[]{2130968649, 2130968656, 2130968657, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903,
                2130968904, 2130968943, 2130968967, 2130968968, 2130969011, 2130969150, 2130969157, 2130969164,
                2130969165, 2130969179, 2130969206, 2130969231, 2130969364, 2130969693, 2130969751, 2130969759,
                2130969760, 2130969898, 2130969902, 2130970035, 2130970050};
        // A one-entry array, so only position 0 is in range. It returns 16842931, the same value
        // that opens ATTR_SET_043, ATTR_SET_068 and ATTR_SET_101.
        ATTR_SET_002 = new int[]{16842931};
        // Its single id, 16843071, also occurs at position 0 of ATTR_SET_027 and at position 11 of
        // ATTR_SET_038.
        ATTR_SET_003 = new int[]{16843071};
        // An empty array, not null. Its length is 0, a loop over it runs zero times, and any
        // index, even 0, throws ArrayIndexOutOfBoundsException.
        ATTR_SET_004 = new int[0];
        // Five of its six ids also occur in ATTR_SET_001, but at other positions: 2130969150 is
        // entry 3 here and entry 13 there, because 2130968820 is absent from ATTR_SET_001 and the
        // entries before it differ.
        ATTR_SET_005 = new int[]{2130968649, 2130968656, 2130968820, 2130969150, 2130969902, 2130970050};
        ATTR_SET_006 = new int[]{2130969040, 2130969212};
        ATTR_SET_007 = new int[]{16842994, 2130968718, 2130968721, 2130969352, 2130969353, 2130969688, 2130969835, 2130969842};
        // Holds the same six values in the same order as ATTR_SET_121, yet the two are separate
        // array objects built by separate new expressions. An == comparison between them is false
        // while Arrays.equals is true, and a write into one does not show in the other.
        ATTR_SET_008 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // 16843161 is entry 1 here, entry 0 of ATTR_SET_010 and the sole entry of ATTR_SET_122, so
        // this id has three different positions across three arrays.
        ATTR_SET_009 = new int[]{16842960, 16843161};
        ATTR_SET_010 = new int[]{16843161, 16843849, 16843850, 16843851};
        ATTR_SET_011 = new int[]{16842964, 16843919, 16844096, 2130969011, 2130969041, 2130969337, 2130969338, 2130969886};
        ATTR_SET_012 = new int[]{2130969877, 2130969878, 2130969882, 2130969883};
        ATTR_SET_013 = new int[]{2130969333, 2130969334, 2130969335};
        // Like ATTR_SET_004, this is an empty, non-null array. It is a separate object, so
        // ATTR_SET_004 == ATTR_SET_014 is false even though Arrays.equals reports the two as
        // equal.
        ATTR_SET_014 = new int[0];
        ATTR_SET_015 = new int[]{16843033, 2130969867, 2130970033, 2130970034};
        ATTR_SET_016 = new int[]{16843074, 2130970029, 2130970030, 2130970031};
        ATTR_SET_017 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // 16842804 opens this array and also ATTR_SET_017, ATTR_SET_029, ATTR_SET_086,
        // ATTR_SET_131 and ATTR_SET_133. Position 0 of each of these returns that id, while their
        // later positions hold different values.
        ATTR_SET_018 = new int[]{16842804, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968984, 2130968985,
                2130968988, 2130968991, 2130968994, 2130968995, 2130968997, 2130968999, 2130969015, 2130969078,
                2130969117, 2130969127, 2130969257, 2130969340, 2130969946, 2130970001};
        // Holds 127 entries, positions 0 to 126. It starts with two values below 2130968579 and
        // the rest rise from there, so the whole array is in ascending order. Arrays.binarySearch
        // on it therefore returns the position of any id present, for example 66 for 2130969004.
        ATTR_SET_019 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
                2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
                2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
                2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
                2130968610, 2130968611, 2130968616, 2130968618, 2130968619, 2130968620, 2130968621, 2130968642,
                2130968691, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968723, 2130968724,
                2130968762, 2130968773, 2130968833, 2130968834, 2130968835, 2130968837, 2130968838, 2130968839,
                2130968840, 2130968858, 2130968860, 2130968871, 2130968914, 2130968964, 2130968965, 2130968966,
                2130968970, 2130968977, 2130969004, 2130969005, 2130969008, 2130969009, 2130969010, 2130969164,
                2130969200, 2130969348, 2130969349, 2130969350, 2130969351, 2130969354, 2130969355, 2130969356,
                2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969721, 2130969722,
                2130969723, 2130969750, 2130969752, 2130969767, 2130969770, 2130969771, 2130969772, 2130969802,
                2130969807, 2130969808, 2130969809, 2130969855, 2130969856, 2130969910, 2130969969, 2130969971,
                2130969972, 2130969973, 2130969975, 2130969976, 2130969977, 2130969978, 2130969989, 2130969990,
                2130970053, 2130970054, 2130970057, 2130970058, 2130970111, 2130970131, 2130970132, 2130970133,
                2130970134, 2130970135, 2130970136, 2130970137, 2130970138, 2130970139, 2130970140};
        ATTR_SET_020 = new int[]{2130968650, 2130968660, 2130968661, 2130968663, 2130968664, 2130968665, 2130969166, 2130969167,
                2130969586, 2130969700, 2130970109, 2130970110};
        ATTR_SET_021 = new int[]{16843065, 2130969155, 2130969207, 2130969631, 2130969828, 2130969830, 2130970068, 2130970071,
                2130970076};
        ATTR_SET_022 = new int[]{2130968658, 2130969011, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063,
                2130969064, 2130969158, 2130969595, 2130969692, 2130969712, 2130969714, 2130969715, 2130969782};
        ATTR_SET_023 = new int[]{16843072, 2130969225};
        ATTR_SET_024 = new int[]{16843039, 16843040, 16843840, 2130968658, 2130968675, 2130968676, 2130968677, 2130968678,
                2130968679, 2130968681, 2130968682, 2130968683, 2130969142, 2130969520, 2130969521, 2130969522,
                2130969712, 2130969714, 2130969715, 2130969718, 2130969816, 2130969824};
        ATTR_SET_025 = new int[]{2130968622};
        ATTR_SET_026 = new int[]{2130969766, 2130969827};
        ATTR_SET_027 = new int[]{16843071, 16843072, 2130968738, 2130968739, 2130968740, 2130968742, 2130968743, 2130968744,
                2130968905, 2130968906, 2130968908, 2130968909, 2130968911};
        ATTR_SET_028 = new int[]{16843016, 2130968759, 2130968760, 2130968761};
        ATTR_SET_029 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968765, 2130968766,
                2130968770, 2130968771, 2130968774, 2130968775, 2130968776, 2130968778, 2130968779, 2130968780,
                2130968781, 2130968782, 2130968783, 2130968784, 2130968789, 2130968790, 2130968791, 2130968793,
                2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130969027,
                2130969156, 2130969180, 2130969184, 2130969785, 2130969816, 2130969824, 2130969832, 2130969991,
                2130970006};
        ATTR_SET_030 = new int[]{2130968764, 2130968785, 2130968786, 2130968787, 2130969812, 2130969843, 2130969844};
        ATTR_SET_031 = new int[]{2130969208, 2130969210, 2130969211};
        ATTR_SET_032 = new int[]{2130968809, 2130968812};
        ATTR_SET_033 = new int[]{2130968810, 2130969558, 2130969813};
        ATTR_SET_034 = new int[]{2130968824, 2130968825, 2130968826, 2130968912, 2130969043, 2130969044, 2130969045, 2130969046,
                2130969047, 2130969048, 2130969049, 2130969050, 2130969057, 2130969135, 2130969589, 2130969793,
                2130969795, 2130969887, 2130970035, 2130970037, 2130970038, 2130970046, 2130970049, 2130970052};
        ATTR_SET_035 = new int[]{2130969271, 2130969272};
        ATTR_SET_036 = new int[]{16843173, 16843551, 16844359, 2130968623, 2130969253};
        ATTR_SET_037 = new int[]{16843015, 2130968715, 2130968725, 2130968726};
        // Shares the long run that starts at 2130969273 with ATTR_SET_039, ATTR_SET_041 and
        // ATTR_SET_066, but the entries before that run differ. As a result 2130969273 is entry 55
        // here and entry 16 in ATTR_SET_066, and a shared id is not a shared position.
        ATTR_SET_038 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629, 2130968630,
                2130968670, 2130968671, 2130968672, 2130968758, 2130968894, 2130968895, 2130968982, 2130969097,
                2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105,
                2130969106, 2130969107, 2130969108, 2130969109, 2130969111, 2130969112, 2130969113, 2130969114,
                2130969115, 2130969145, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
                2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
                2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
                2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
                2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
                2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
                2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
                2130969328, 2130969331, 2130969336, 2130969682, 2130969683, 2130969729, 2130969736, 2130969743,
                2130969761, 2130969762, 2130969763, 2130970079, 2130970081, 2130970083, 2130970116};
        // Contains 16842965 through 16842969 near its start and 2130969265, which ATTR_SET_038
        // lacks. Its entry 1 is already 16842965 where ATTR_SET_038 has 16842960, so positions in
        // the two arrays diverge from entry 1 on.
        ATTR_SET_039 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968670, 2130968671, 2130968672,
                2130968758, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968891, 2130968894,
                2130968895, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
                2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969111, 2130969112,
                2130969113, 2130969114, 2130969115, 2130969145, 2130969265, 2130969273, 2130969274, 2130969275,
                2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
                2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
                2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
                2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
                2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315,
                2130969316, 2130969317, 2130969318, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
                2130969325, 2130969326, 2130969327, 2130969328, 2130969331, 2130969332, 2130969336};
        ATTR_SET_040 = new int[]{2130968897, 2130969742};
        // Matches ATTR_SET_038 for entries 0 to 12 and then inserts 16843189 and 16843190 after
        // 16843072, with further differences later. A position of 13 or more therefore reads a
        // different id here than in ATTR_SET_038.
        ATTR_SET_041 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968629, 2130968630, 2130968670, 2130968671, 2130968672, 2130968758, 2130968890, 2130968894,
                2130968895, 2130968960, 2130968982, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
                2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
                2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969145, 2130969273, 2130969274,
                2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
                2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
                2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
                2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
                2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969315, 2130969316,
                2130969317, 2130969318, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
                2130969326, 2130969327, 2130969328, 2130969331, 2130969336, 2130969682, 2130969683, 2130969729,
                2130969736, 2130969743, 2130969763, 2130970081, 2130970083};
        ATTR_SET_042 = new int[]{2130969252, 2130969885};
        ATTR_SET_043 = new int[]{16842931, 2130969268, 2130969269, 2130969270, 2130969319, 2130969329, 2130969330};
        ATTR_SET_044 = new int[]{2130968640, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968944,
                2130968945, 2130968946, 2130969628};
        ATTR_SET_045 = new int[]{2130968637, 2130968638, 2130968669, 2130968832, 2130968992, 2130969140, 2130969854, 2130970014};
        ATTR_SET_046 = new int[]{2130969011};
        ATTR_SET_047 = new int[]{2130968823, 2130969011, 2130969051, 2130969156, 2130969832, 2130969837};
        ATTR_SET_048 = new int[]{2130968673, 2130968674};
        ATTR_SET_049 = new int[]{16842766, 2130968658, 2130968659, 2130968690, 2130969011, 2130969027, 2130969065, 2130969066,
                2130969156, 2130969168, 2130969588, 2130969757, 2130969785, 2130969816, 2130969824, 2130969832,
                2130970104};
        // Holds only 2130968673, which is also entry 0 of ATTR_SET_048. Position 0 returns the
        // same id from either array, while position 1 exists only in ATTR_SET_048.
        ATTR_SET_050 = new int[]{2130968673};
        ATTR_SET_051 = new int[]{2130969242, 2130969342};
        ATTR_SET_052 = new int[]{2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125};
        ATTR_SET_053 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969116, 2130969126, 2130969127, 2130969128,
                2130970088};
        ATTR_SET_054 = new int[]{16843017, 16843264, 2130969136};
        ATTR_SET_055 = new int[]{16842755, 16842960, 16842961};
        // Has the same first and last values as ATTR_SET_055 but lacks 16842960, so 16842961 sits
        // at position 1 here and at position 2 there. A position taken from one of these two
        // arrays reads a different id, or runs out of range, on the other.
        ATTR_SET_056 = new int[]{16842755, 16842961};
        ATTR_SET_057 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        ATTR_SET_058 = new int[]{16843173, 16844052};
        ATTR_SET_059 = new int[]{2130968625, 2130968687, 2130968709, 2130968913, 2130968933, 2130969201, 2130969202, 2130969203,
                2130969204, 2130969710, 2130969787, 2130969788, 2130969790, 2130970124};
        // Its seven ids are entries 13 to 19 of ATTR_SET_024 in the same order, so entry k here is
        // entry k + 13 there. For example, 2130969712 is entry 3 here and entry 16 in
        // ATTR_SET_024.
        ATTR_SET_060 = new int[]{2130969520, 2130969521, 2130969522, 2130969712, 2130969714, 2130969715, 2130969718};
        ATTR_SET_061 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968936, 2130969139, 2130969682, 2130969684, 2130970079, 2130970081,
                2130970083};
        ATTR_SET_062 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968936, 2130969139, 2130969682, 2130969684, 2130970081, 2130970083, 2130970126,
                2130970127, 2130970128, 2130970129, 2130970130};
        ATTR_SET_063 = new int[]{2130968936, 2130968982, 2130969139, 2130969250, 2130969684, 2130969729, 2130969731, 2130969732,
                2130969733, 2130969734, 2130969847, 2130970081};
        // Differs from ATTR_SET_062 at both ends of its tail: entries 0 to 15 match, then this
        // array has 2130970125 at entry 16 where ATTR_SET_062 has 2130970126. Its last value,
        // 2130970129, is entry 20 here and entry 19 there.
        ATTR_SET_064 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968936, 2130969139, 2130969682, 2130969684, 2130970081, 2130970083, 2130970125,
                2130970126, 2130970127, 2130970128, 2130970129};
        ATTR_SET_065 = new int[]{2130969139, 2130969684, 2130969685, 2130969686, 2130969702, 2130969704, 2130969705, 2130970085,
                2130970086, 2130970087, 2130970113, 2130970114, 2130970115};
        ATTR_SET_066 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968670, 2130968671, 2130968672, 2130968758, 2130968894, 2130968895, 2130969145, 2130969273,
                2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
                2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
                2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
                2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
                2130969306, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
                2130969315, 2130969316, 2130969317, 2130969318, 2130969320, 2130969321, 2130969322, 2130969323,
                2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969331, 2130969336, 2130969587,
                2130969591, 2130969630, 2130969634};
        ATTR_SET_067 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968968, 2130968973, 2130969593, 2130969831};
        ATTR_SET_068 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTR_SET_069 = new int[]{2130969205, 2130969209};
        ATTR_SET_070 = new int[]{16843436, 16843437};
        ATTR_SET_071 = new int[]{2130968651, 2130968652, 2130968653, 2130968654};
        ATTR_SET_072 = new int[]{2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535};
        ATTR_SET_073 = new int[]{16843296, 16843916, 2130969838, 2130969839, 2130969840, 2130969841};
        ATTR_SET_074 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968658, 2130968659, 2130968921,
                2130969011, 2130969179, 2130969181, 2130969182, 2130969183, 2130969185, 2130969186, 2130969785,
                2130969816, 2130969824, 2130969888, 2130969889, 2130970051};
        ATTR_SET_075 = new int[]{2130968763, 2130969812, 2130969844};
        // Ends with 2130970144, the largest value in any array here. Integer.MAX_VALUE is
        // 2147483647, which leaves 16513503 of headroom, and a literal above that limit would not
        // compile as an int.
        ATTR_SET_076 = new int[]{16843277, 2130968950, 2130968951, 2130968952, 2130968953, 2130969698, 2130969769, 2130970142,
                2130970143, 2130970144};
        ATTR_SET_077 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969223, 2130969235, 2130969236, 2130969243,
                2130969244, 2130969248};
        ATTR_SET_078 = new int[]{16843237, 2130968741, 2130968765, 2130968767, 2130968768, 2130968769, 2130968770, 2130969785,
                2130969816, 2130969824, 2130969879, 2130969888, 2130969889};
        ATTR_SET_079 = new int[]{16843015, 2130968715, 2130968717, 2130968719, 2130968720, 2130968725, 2130968756, 2130968772,
                2130969030, 2130969036, 2130970105};
        ATTR_SET_080 = new int[]{2130969880, 2130969881};
        ATTR_SET_081 = new int[]{2130968969, 2130968971, 2130968972, 2130968976, 2130969258};
        ATTR_SET_082 = new int[]{2130968725, 2130970105};
        // This adjacent pair, 2130969816 followed by 2130969824, also appears inside ATTR_SET_024,
        // ATTR_SET_029, ATTR_SET_049, ATTR_SET_074, ATTR_SET_078, ATTR_SET_101, ATTR_SET_115,
        // ATTR_SET_118 and ATTR_SET_130. In ATTR_SET_024 it sits at entries 20 and 21.
        ATTR_SET_083 = new int[]{2130969816, 2130969824};
        ATTR_SET_084 = new int[]{2130970017, 2130970018, 2130970019, 2130970072, 2130970073, 2130970074};
        ATTR_SET_085 = new int[]{16843958, 16844159, 2130969340};
        // Differs from ATTR_SET_085 only at position 0, 16842804 against 16843958. Positions 1 and
        // 2 read the same ids from either array.
        ATTR_SET_086 = new int[]{16842804, 16844159, 2130969340};
        ATTR_SET_087 = new int[]{2130968811, 2130969251};
        ATTR_SET_088 = new int[]{2130969365, 2130969367, 2130969692, 2130969899, 2130970036};
        ATTR_SET_089 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        ATTR_SET_090 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968624, 2130968898,
                2130969185, 2130969186, 2130969701, 2130969829, 2130970060};
        ATTR_SET_091 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969756, 2130969892};
        ATTR_SET_092 = new int[]{2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641};
        ATTR_SET_093 = new int[]{2130968629, 2130968630, 2130968982, 2130969681, 2130969683, 2130969729, 2130969761, 2130969762,
                2130969763, 2130970081};
        ATTR_SET_094 = new int[]{2130969703, 2130969706};
        ATTR_SET_095 = new int[]{2130968634, 2130968934, 2130969265, 2130969642, 2130969682, 2130969833};
        ATTR_SET_096 = new int[]{2130968954, 2130969266};
        ATTR_SET_097 = new int[]{2130969942, 2130969943, 2130969944};
        ATTR_SET_098 = new int[]{16843093, 16843097, 16843173, 2130969519, 2130969816};
        ATTR_SET_099 = new int[]{2130968658, 2130969011, 2130969221, 2130969222, 2130969227, 2130969228, 2130969232, 2130969233,
                2130969234, 2130969246, 2130969247, 2130969248, 2130969256, 2130969594};
        ATTR_SET_100 = new int[]{2130969149, 2130969230, 2130969596, 2130969712, 2130969718};
        ATTR_SET_101 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968693, 2130968971, 2130968972, 2130969002,
                2130969011, 2130969149, 2130969222, 2130969224, 2130969226, 2130969227, 2130969228, 2130969229,
                2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241,
                2130969245, 2130969248, 2130969249, 2130969594, 2130969816, 2130969824, 2130969893, 2130969894,
                2130969895, 2130969896, 2130970061};
        ATTR_SET_102 = new int[]{2130968807, 2130969940};
        ATTR_SET_103 = new int[]{2130968641, 2130968979, 2130968980, 2130968981, 2130969339, 2130969583, 2130969590, 2130969687,
                2130969696, 2130969708, 2130969786, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866,
                2130970064, 2130970065, 2130970066};
        ATTR_SET_104 = new int[]{16843126, 16843465, 2130969709};
        ATTR_SET_105 = new int[]{2130969876};
        ATTR_SET_106 = new int[]{16842972, 16843551, 2130969307, 2130969682, 2130970116};
        ATTR_SET_107 = new int[]{2130969558};
        ATTR_SET_108 = new int[]{2130969632, 2130970108};
        ATTR_SET_109 = new int[]{2130969711, 2130969717};
        ATTR_SET_110 = new int[]{16842948, 16842987, 16842993, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074,
                2130969267, 2130969784, 2130969853, 2130969868};
        ATTR_SET_111 = new int[]{2130969215};
        ATTR_SET_112 = new int[]{2130968680};
        ATTR_SET_113 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968813, 2130968888, 2130968956, 2130969143,
                2130969187, 2130969264, 2130969764, 2130969765, 2130969800, 2130969801, 2130969897, 2130969906,
                2130970117};
        ATTR_SET_114 = new int[]{2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968922, 2130968923, 2130968924,
                2130968925, 2130968926};
        ATTR_SET_115 = new int[]{2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130969816,
                2130969824, 2130969888, 2130969889};
        ATTR_SET_116 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969146, 2130969147, 2130969254, 2130969255,
                2130970015, 2130970016, 2130970020, 2130970021, 2130970022, 2130970026, 2130970027, 2130970028,
                2130970032, 2130970068, 2130970069, 2130970070, 2130970075};
        ATTR_SET_117 = new int[]{2130969849, 2130969850, 2130969851};
        ATTR_SET_118 = new int[]{16843039, 2130968613, 2130968631, 2130968655, 2130968658, 2130968659, 2130969011, 2130969584,
                2130969816, 2130969824};
        ATTR_SET_119 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969751};
        ATTR_SET_120 = new int[]{16842960, 2130968896};
        ATTR_SET_121 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTR_SET_122 = new int[]{16843161};
        ATTR_SET_123 = new int[]{2130968957};
        ATTR_SET_124 = new int[]{16843044, 16843045, 16843074, 2130969834, 2130969861, 2130969908, 2130969909, 2130969911,
                2130970023, 2130970024, 2130970025, 2130970067, 2130970077, 2130970078};
        // Holds only 2130970105, which is also the last entry of ATTR_SET_079 and of ATTR_SET_082:
        // entry 10 of the first and entry 1 of the second.
        ATTR_SET_125 = new int[]{2130970105};
        ATTR_SET_126 = new int[]{16842754, 16842994, 16843087};
        ATTR_SET_127 = new int[]{2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919,
                2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927,
                2130969928, 2130969929, 2130969930, 2130969931, 2130969932, 2130969933, 2130969935, 2130969937,
                2130969938, 2130969939};
        ATTR_SET_128 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969117, 2130969127, 2130969946, 2130970001};
        ATTR_SET_129 = new int[]{2130969996};
        // Ascending throughout. The pair 2130969816, 2130969824 from ATTR_SET_083 appears here
        // adjacent as well, just ahead of 2130969871.
        ATTR_SET_130 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968698, 2130968699,
                2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707,
                2130968708, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130969019,
                2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969031, 2130969032, 2130969033,
                2130969034, 2130969035, 2130969037, 2130969038, 2130969042, 2130969151, 2130969152, 2130969153,
                2130969154, 2130969160, 2130969161, 2130969162, 2130969163, 2130969724, 2130969725, 2130969726,
                2130969727, 2130969728, 2130969739, 2130969740, 2130969741, 2130969753, 2130969754, 2130969755,
                2130969816, 2130969824, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969903,
                2130969904, 2130969905};
        ATTR_SET_131 = new int[]{16842804, 2130969025, 2130969026};
        ATTR_SET_132 = new int[]{16842927, 16843072, 2130968716, 2130968821, 2130968822, 2130968899, 2130968900, 2130968901,
                2130968902, 2130968903, 2130968904, 2130969364, 2130969366, 2130969585, 2130969594, 2130969690,
                2130969691, 2130969751, 2130969898, 2130969900, 2130969901, 2130970035, 2130970039, 2130970040,
                2130970041, 2130970042, 2130970043, 2130970044, 2130970047, 2130970048};
        ATTR_SET_133 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968658};
        ATTR_SET_134 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130970079};
        ATTR_SET_135 = new int[]{16842960, 2130968648, 2130968892, 2130968893, 2130969006, 2130969266, 2130969679, 2130969729,
                2130969869, 2130970080, 2130970082};
        ATTR_SET_136 = new int[]{2130968896, 2130969778, 2130969779, 2130969780, 2130969781};
        ATTR_SET_137 = new int[]{16842752, 16842970, 2130969713, 2130969716, 2130970013};
        ATTR_SET_138 = new int[]{16842964, 2130968658, 2130968659};
        // Its single id is entry 0 of ATTR_SET_038, ATTR_SET_039, ATTR_SET_041, ATTR_SET_066 and
        // ATTR_SET_110 but entry 1 of ATTR_SET_067, another case where one id has no single
        // position.
        ATTR_SET_139 = new int[]{16842948};
        // Last assignment in the static block. Once it completes, class initialization is done and
        // every field declared above holds its final value or array reference.
        ATTR_SET_140 = new int[]{16842960, 16842994, 16842995};
    }
}
