/*
 * Keeps a fixed catalogue of 173 ShapeElement objects, each paired by array position with a
 * display label. The catalogue holds a square, the letters, the digits, the love and Halloween
 * shapes, two rectangles and a circle, the figure shapes and the icons. Both arrays are filled
 * once, when the class is first initialized, labels before elements in textual order, and no code
 * here reassigns them. Callers read the labels with getNames and fetch an element by passing a
 * label's position to get. Because the elements are created only at that initialization, every
 * caller of get shares the same instances.
 */
package com.dorratia.textart.designapps.textcreator.shapes;

import com.dorratia.textart.designapps.textcreator.letters.LetterA;
import com.dorratia.textart.designapps.textcreator.letters.LetterB;
import com.dorratia.textart.designapps.textcreator.letters.LetterC;
import com.dorratia.textart.designapps.textcreator.letters.LetterD;
import com.dorratia.textart.designapps.textcreator.letters.LetterE;
import com.dorratia.textart.designapps.textcreator.letters.LetterF;
import com.dorratia.textart.designapps.textcreator.letters.LetterG;
import com.dorratia.textart.designapps.textcreator.letters.LetterH;
import com.dorratia.textart.designapps.textcreator.letters.LetterI;
import com.dorratia.textart.designapps.textcreator.letters.LetterJ;
import com.dorratia.textart.designapps.textcreator.letters.LetterK;
import com.dorratia.textart.designapps.textcreator.letters.LetterL;
import com.dorratia.textart.designapps.textcreator.letters.LetterM;
import com.dorratia.textart.designapps.textcreator.letters.LetterN;
import com.dorratia.textart.designapps.textcreator.letters.LetterO;
import com.dorratia.textart.designapps.textcreator.letters.LetterP;
import com.dorratia.textart.designapps.textcreator.letters.LetterQ;
import com.dorratia.textart.designapps.textcreator.letters.LetterR;
import com.dorratia.textart.designapps.textcreator.letters.LetterS;
import com.dorratia.textart.designapps.textcreator.letters.LetterT;
import com.dorratia.textart.designapps.textcreator.letters.LetterU;
import com.dorratia.textart.designapps.textcreator.letters.LetterV;
import com.dorratia.textart.designapps.textcreator.letters.LetterW;
import com.dorratia.textart.designapps.textcreator.letters.LetterX;
import com.dorratia.textart.designapps.textcreator.letters.LetterY;
import com.dorratia.textart.designapps.textcreator.letters.LetterZ;
import com.dorratia.textart.designapps.textcreator.digits.Digit0;
import com.dorratia.textart.designapps.textcreator.digits.Digit1;
import com.dorratia.textart.designapps.textcreator.digits.Digit2;
import com.dorratia.textart.designapps.textcreator.digits.Digit3;
import com.dorratia.textart.designapps.textcreator.digits.Digit4;
import com.dorratia.textart.designapps.textcreator.digits.Digit5;
import com.dorratia.textart.designapps.textcreator.digits.Digit6;
import com.dorratia.textart.designapps.textcreator.digits.Digit7;
import com.dorratia.textart.designapps.textcreator.digits.Digit8;
import com.dorratia.textart.designapps.textcreator.digits.Digit9;
import com.dorratia.textart.designapps.textcreator.love.LoveShape1;
import com.dorratia.textart.designapps.textcreator.love.LoveShape2;
import com.dorratia.textart.designapps.textcreator.love.LoveShape3;
import com.dorratia.textart.designapps.textcreator.love.LoveShape4;
import com.dorratia.textart.designapps.textcreator.love.LoveShape5;
import com.dorratia.textart.designapps.textcreator.love.LoveShape6;
import com.dorratia.textart.designapps.textcreator.love.LoveShape7;
import com.dorratia.textart.designapps.textcreator.love.LoveShape8;
import com.dorratia.textart.designapps.textcreator.love.LoveShape9;
import com.dorratia.textart.designapps.textcreator.love.LoveShape10;
import com.dorratia.textart.designapps.textcreator.love.LoveShape11;
import com.dorratia.textart.designapps.textcreator.love.LoveShape12;
import com.dorratia.textart.designapps.textcreator.love.LoveShape13;
import com.dorratia.textart.designapps.textcreator.love.LoveShape14;
import com.dorratia.textart.designapps.textcreator.love.LoveShape15;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape1;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape2;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape3;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape4;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape5;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape6;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape7;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape8;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape9;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape10;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape11;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape12;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape13;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape14;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape15;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape16;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape17;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape18;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape19;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape20;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape21;
import com.dorratia.textart.designapps.textcreator.halloween.HalloweenShape22;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape1;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape2;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape3;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape4;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape5;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape6;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape7;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape8;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape9;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape10;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape11;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape12;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape13;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape14;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape15;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape16;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape17;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape18;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape19;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape20;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape21;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape22;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape23;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape24;
import com.dorratia.textart.designapps.textcreator.figures.FigureShape25;
import com.dorratia.textart.designapps.textcreator.icons.SadFaceIcon;
import com.dorratia.textart.designapps.textcreator.icons.AirplaneIcon;
import com.dorratia.textart.designapps.textcreator.icons.AlarmClockIcon;
import com.dorratia.textart.designapps.textcreator.icons.AnchorIcon;
import com.dorratia.textart.designapps.textcreator.icons.AppleLogoIcon;
import com.dorratia.textart.designapps.textcreator.icons.BatteryChargingIcon;
import com.dorratia.textart.designapps.textcreator.icons.BeverageCocktailIcon;
import com.dorratia.textart.designapps.textcreator.icons.BeverageJuiceIcon;
import com.dorratia.textart.designapps.textcreator.icons.BookIcon;
import com.dorratia.textart.designapps.textcreator.icons.BowArrowIcon;
import com.dorratia.textart.designapps.textcreator.icons.BulbOnIcon;
import com.dorratia.textart.designapps.textcreator.icons.CameraIcon;
import com.dorratia.textart.designapps.textcreator.icons.CarnivalMaskIcon;
import com.dorratia.textart.designapps.textcreator.icons.ChurchIcon;
import com.dorratia.textart.designapps.textcreator.icons.CloudIcon;
import com.dorratia.textart.designapps.textcreator.icons.ColorPickerIcon;
import com.dorratia.textart.designapps.textcreator.icons.CountTwoHandIcon;
import com.dorratia.textart.designapps.textcreator.icons.CubeIcon;
import com.dorratia.textart.designapps.textcreator.icons.CalendarIcon;
import com.dorratia.textart.designapps.textcreator.icons.DesktopIcon;
import com.dorratia.textart.designapps.textcreator.icons.DevilIcon;
import com.dorratia.textart.designapps.textcreator.icons.DionysusIcon;
import com.dorratia.textart.designapps.textcreator.icons.DressGirlIcon;
import com.dorratia.textart.designapps.textcreator.icons.FlagIcon;
import com.dorratia.textart.designapps.textcreator.icons.GoldIcon;
import com.dorratia.textart.designapps.textcreator.icons.GraduationIcon;
import com.dorratia.textart.designapps.textcreator.icons.GrassIcon;
import com.dorratia.textart.designapps.textcreator.icons.GreekCrossIcon;
import com.dorratia.textart.designapps.textcreator.icons.GuitarIcon;
import com.dorratia.textart.designapps.textcreator.icons.HandIcon;
import com.dorratia.textart.designapps.textcreator.icons.HandWelcomeIcon;
import com.dorratia.textart.designapps.textcreator.icons.HorseStandingIcon;
import com.dorratia.textart.designapps.textcreator.icons.GalleryIcon;
import com.dorratia.textart.designapps.textcreator.icons.InkQuillIcon;
import com.dorratia.textart.designapps.textcreator.icons.InsectIcon;
import com.dorratia.textart.designapps.textcreator.icons.KeyboardIcon;
import com.dorratia.textart.designapps.textcreator.icons.KledyIcon;
import com.dorratia.textart.designapps.textcreator.icons.LionHeadSymbolIcon;
import com.dorratia.textart.designapps.textcreator.icons.LionHeadSideIcon;
import com.dorratia.textart.designapps.textcreator.icons.MagicWandIcon;
import com.dorratia.textart.designapps.textcreator.icons.MapleLeafIcon;
import com.dorratia.textart.designapps.textcreator.icons.MenIcon;
import com.dorratia.textart.designapps.textcreator.icons.MicrophoneIcon;
import com.dorratia.textart.designapps.textcreator.icons.MoneyIcon;
import com.dorratia.textart.designapps.textcreator.icons.MoneyBagIcon;
import com.dorratia.textart.designapps.textcreator.icons.MoonIcon;
import com.dorratia.textart.designapps.textcreator.icons.PaintBrushIcon;
import com.dorratia.textart.designapps.textcreator.icons.ParachuteIcon;
import com.dorratia.textart.designapps.textcreator.icons.PenIcon;
import com.dorratia.textart.designapps.textcreator.icons.PenFeatherIcon;
import com.dorratia.textart.designapps.textcreator.icons.PresentBoxIcon;
import com.dorratia.textart.designapps.textcreator.icons.PsiIcon;
import com.dorratia.textart.designapps.textcreator.icons.RecycleBinIcon;
import com.dorratia.textart.designapps.textcreator.icons.RoyalCrownIcon;
import com.dorratia.textart.designapps.textcreator.icons.RubberStampIcon;
import com.dorratia.textart.designapps.textcreator.icons.ShieldIcon;
import com.dorratia.textart.designapps.textcreator.icons.ShoppingCartIcon;
import com.dorratia.textart.designapps.textcreator.icons.SpiderManIcon;
import com.dorratia.textart.designapps.textcreator.icons.TargetIcon;
import com.dorratia.textart.designapps.textcreator.icons.TelevisionIcon;
import com.dorratia.textart.designapps.textcreator.icons.ThumbsUpIcon;
import com.dorratia.textart.designapps.textcreator.icons.ToyIcon;
import com.dorratia.textart.designapps.textcreator.icons.TramIcon;
import com.dorratia.textart.designapps.textcreator.icons.TreeIcon;
import com.dorratia.textart.designapps.textcreator.icons.UmbrellaIcon;
import com.dorratia.textart.designapps.textcreator.icons.UserShieldIcon;
import com.dorratia.textart.designapps.textcreator.icons.ViewEyeIcon;
import com.dorratia.textart.designapps.textcreator.icons.VirgoZodiacIcon;
import com.dorratia.textart.designapps.textcreator.icons.WeatherSnowIcon;
import com.dorratia.textart.designapps.textcreator.icons.QuestionMarkIcon;
import com.dorratia.textart.designapps.textcreator.icons.WomanHairIcon;

/**
 * Abstract with only static members, so it cannot be instantiated directly and its members are
 * reached statically. The first call to get or getNames runs static initialization, which
 * constructs all 173 elements at once, so that first call carries the whole construction cost; if
 * any element constructor throws, the JVM reports ExceptionInInitializerError there. A new shape
 * needs its label and its element inserted at the same position in both arrays: appending to both
 * ends keeps every existing index, while inserting earlier shifts every later index by one.
 */
public abstract class ShapeRegistry {
    /**
     * Labels, one per element, in this layout: 0 is the square; 1 to 26 the letters A to Z; 27 to
     * 36 the digits 0 to 9; 37 to 51 the love shapes; 52 to 73 the Halloween shapes; 74, 75 and 76
     * the vertical rectangle, horizontal rectangle and circle; 77 to 101 the figure shapes 1 to
     * 25; 102 to 172 the icons. A label is not its element's class name: "WordA" sits with
     * LetterA, "Word0" with Digit0, "Shape1" with FigureShape1 and "Psi1" with PsiIcon, so no
     * fixed rule turns one into the other.
     */
    private static  String[] shapeNames = {
            "SquareShape", "WordA", "WordB", "WordC", "WordD", "WordE", "WordF", "WordG", "WordH",
            "WordI", "WordJ", "WordK", "WordL", "WordM", "WordN", "WordO", "WordP", "WordQ", "WordR",
            "WordS", "WordT", "WordU", "WordV", "WordW", "WordX", "WordY", "WordZ", "Word0", "Word1",
            "Word2", "Word3", "Word4", "Word5", "Word6", "Word7", "Word8", "Word9", "Love1", "Love2",
            "Love3", "Love4", "Love5", "Love6", "Love7", "Love8", "Love9", "Love10", "Love11",
            "Love12", "Love13", "Love14", "Love15", "Halloween1", "Halloween2", "Halloween3",
            "Halloween4", "Halloween5", "Halloween6", "Halloween7", "Halloween8", "Halloween9",
            "Halloween10", "Halloween11", "Halloween12", "Halloween13", "Halloween14",
            "Halloween15", "Halloween16", "Halloween17", "Halloween18", "Halloween19",
            "Halloween20", "Halloween21", "Halloween22", "VerticalRectangleShape", "HorizontalRectangleShape",
            "CircleShape", "Shape1", "Shape2", "Shape3", "Shape4", "Shape5", "Shape6", "Shape7",
            "Shape8", "Shape9", "Shape10", "Shape11", "Shape12", "Shape13", "Shape14", "Shape15",
            "Shape16", "Shape17", "Shape18", "Shape19", "Shape20", "Shape21", "Shape22", "Shape23",
            "Shape24", "Shape25", "SadFace", "Airplane", "AlarmClock", "Anchor", "AppleLogo", "BatteryCharging",
            "BeverageCocktail", "BeverageJuice", "Book", "BowArrow", "BulbOn", "Camera", "CarnivalMask",
            "Church", "Cloud", "ColorPicker", "CountTwoHand", "Cube", "Calender", "Desktop", "Devil",
            "Dionysus", "DressGirl", "Flag", "Gold", "Graduation", "Grass", "GreekCross", "Guiter",
            "Hand", "HandWelcome", "HorseStanding",  "Gallery", "InkQuill", "Insect", "Keyboard",
            "Kledy", "LionHeadSymbol", "LionHeadSide", "MagicWand", "MapleLeaf", "Men", "Microphone",
            "Money", "MoneyBag", "Moon", "PaintBrush", "Parachute", "Pen", "PenFeather", "PresentBox",
            "Psi1", "RecycleBin", "RoyalCrown", "RubberStamp", "Shield", "ShoppingCart", "SpiderMan",
            "Target", "Television", "ThumbsUp", "Toy", "Tram", "Tree", "Umbrella", "UserShield", "ViewEye",
            "VirgoZodiac", "WeatherSnow", "QuestionMark", "WomanHair"};

    // Each element sits at the same index as its name in shapeNames.
    private static ShapeElement[] shapeElements = {
            new SquareShape(), new LetterA(), new LetterB(), new LetterC(), new LetterD(),
            new LetterE(), new LetterF(), new LetterG(), new LetterH(), new LetterI(),
            new LetterJ(), new LetterK(), new LetterL(), new LetterM(), new LetterN(),
            new LetterO(), new LetterP(), new LetterQ(), new LetterR(), new LetterS(),
            new LetterT(), new LetterU(), new LetterV(), new LetterW(), new LetterX(),
            new LetterY(), new LetterZ(), new Digit0(), new Digit1(),
            new Digit2(), new Digit3(), new Digit4(), new Digit5(),
            new Digit6(), new Digit7(), new Digit8(), new Digit9(),
            new LoveShape1(), new LoveShape2(), new LoveShape3(), new LoveShape4(), new LoveShape5(),
            new LoveShape6(), new LoveShape7(), new LoveShape8(), new LoveShape9(), new LoveShape10(),
            new LoveShape11(), new LoveShape12(), new LoveShape13(), new LoveShape14(), new LoveShape15(),
            new HalloweenShape1(), new HalloweenShape2(), new HalloweenShape3(), new HalloweenShape4(),
            new HalloweenShape5(), new HalloweenShape6(), new HalloweenShape7(), new HalloweenShape8(),
            new HalloweenShape9(), new HalloweenShape10(), new HalloweenShape11(), new HalloweenShape12(),
            new HalloweenShape13(), new HalloweenShape14(), new HalloweenShape15(), new HalloweenShape16(),
            new HalloweenShape17(), new HalloweenShape18(), new HalloweenShape19(), new HalloweenShape20(),
            new HalloweenShape21(), new HalloweenShape22(),
            new VerticalRectangleShape(), new HorizontalRectangleShape(), new CircleShape(),
            new FigureShape1(), new FigureShape2(), new FigureShape3(), new FigureShape4(),
            new FigureShape5(), new FigureShape6(), new FigureShape7(), new FigureShape8(),
            new FigureShape9(), new FigureShape10(), new FigureShape11(), new FigureShape12(),
            new FigureShape13(), new FigureShape14(), new FigureShape15(), new FigureShape16(),
            new FigureShape17(), new FigureShape18(), new FigureShape19(), new FigureShape20(),
            new FigureShape21(), new FigureShape22(), new FigureShape23(), new FigureShape24(),
            new FigureShape25(),
            new SadFaceIcon(), new AirplaneIcon(), new AlarmClockIcon(), new AnchorIcon(),
            new AppleLogoIcon(), new BatteryChargingIcon(), new BeverageCocktailIcon(),
            new BeverageJuiceIcon(), new BookIcon(), new BowArrowIcon(), new BulbOnIcon(),
            new CameraIcon(), new CarnivalMaskIcon(), new ChurchIcon(), new CloudIcon(),
            new ColorPickerIcon(), new CountTwoHandIcon(), new CubeIcon(), new CalendarIcon(),
            new DesktopIcon(), new DevilIcon(), new DionysusIcon(), new DressGirlIcon(),
            new FlagIcon(), new GoldIcon(), new GraduationIcon(), new GrassIcon(),
            new GreekCrossIcon(), new GuitarIcon(), new HandIcon(), new HandWelcomeIcon(),
            new HorseStandingIcon(), new GalleryIcon(), new InkQuillIcon(), new InsectIcon(),
            new KeyboardIcon(), new KledyIcon(), new LionHeadSymbolIcon(), new LionHeadSideIcon(),
            new MagicWandIcon(), new MapleLeafIcon(), new MenIcon(), new MicrophoneIcon(),
            new MoneyIcon(), new MoneyBagIcon(), new MoonIcon(), new PaintBrushIcon(),
            new ParachuteIcon(), new PenIcon(), new PenFeatherIcon(), new PresentBoxIcon(),
            new PsiIcon(), new RecycleBinIcon(), new RoyalCrownIcon(), new RubberStampIcon(),
            new ShieldIcon(), new ShoppingCartIcon(), new SpiderManIcon(), new TargetIcon(),
            new TelevisionIcon(), new ThumbsUpIcon(), new ToyIcon(), new TramIcon(),
            new TreeIcon(), new UmbrellaIcon(), new UserShieldIcon(), new ViewEyeIcon(),
            new VirgoZodiacIcon(), new WeatherSnowIcon(), new QuestionMarkIcon(), new WomanHairIcon()
    };

    /**
     * Returns the element at a position of the getNames array by a plain array read, with no range
     * check of its own. Valid positions run from 0 to 172, matching the label array's length:
     * get(1) returns the LetterA object labelled "WordA", get(76) the CircleShape labelled
     * "CircleShape" and get(102) the SadFaceIcon labelled "SadFace". An index below 0 or above
     * 172, such as -1 or 173, ends in ArrayIndexOutOfBoundsException rather than a null or a
     * default shape.
     */
    public static ShapeElement get(int index) {
        // No new object is made here: repeated calls with one index return the same instance to
        // every caller. After a call such as get(1).setOffset(10, 20), whatever state setOffset
        // changes stays on that LetterA object and is what the next caller of get(1) receives, so
        // a caller that depends on a particular offset has to set it itself before using the
        // element.
        return shapeElements[index];
    }

    /**
     * Returns the labels in the order get expects, so a label's position is the index to pass to
     * get: "Word0" at position 27 leads to get(27) and the Digit0 object. Its length, 173, is the
     * number of valid indices for get, so a loop bounded by getNames().length visits every element
     * exactly once without a hard-coded count.
     */
    public static String[] getNames() {
        // Hands out the registry's own array, not a copy. A write such as getNames()[1] = "X"
        // changes the label every later caller reads at position 1, while get(1) still returns
        // LetterA, so the pairing by position holds but the label no longer names its element.
        // Sorting this array in place would move labels away from their elements for every caller,
        // whereas sorting a clone leaves the registry as it was built.
        return shapeNames;
    }
}
