import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuItem;

/**
 * Creates and labels the menus, menu items, labels and slider-panel controls of a main_Frame.
 * Texts come from the static fields of language.main_Frame. Items that the main_Frame constructor
 * adds to their menus are only created here; only the print submenu is filled here.
 */
class SetStrings{
  void set_main_Frame(main_Frame m){
    String[] bar = language.main_Frame.menubar;
    m.menu0 = new Menu(bar[0]);//ファイル
    m.menu1 = new Menu(bar[1]);//描画
    m.menu2 = new Menu(bar[2]);//塗り
    m.menu3 = new Menu(bar[3]);//その他
    m.menu4 = new Menu(bar[4]);//設定
    m.menu5 = new Menu(bar[5]);//編集
    m.menu6 = new Menu(bar[6]);//Linear Transform
    m.menu7 = new Menu(bar[7]);//ヘルプ
    m.$menu7 = new Menu(bar[7]);//別ウィンドウのヘルプ

    // File menu
    String[] file = language.main_Frame.menuItems0;
    m.newFileItem = new MenuItem(file[0]);
    m.fileOpenItem = new MenuItem(file[1]);
    m.fileSaveItem = new MenuItem(file[2]);
    m.fileResaveItem = new MenuItem(file[3]);
    m.printMenu = new Menu(file[4]);
    m.paintItem1 = new MenuItem(file[5]);
    m.paintItem2 = new MenuItem(file[6]);
    // Nothing else adds the print items, so the submenu is filled here.
    m.printMenu.add(m.paintItem1);
    m.printMenu.add(m.paintItem2);
    m.resetItem = new MenuItem(file[7]);
    m.langItem = new MenuItem(file[8]);
    m.SeparateWinItem = new MenuItem(file[9]);
    m.CloseSeparateWinItem = new MenuItem(file[10]);
    m.CloseSeparateWinItem.setEnabled(false);// windows start combined
    m.fileCloseItem = new MenuItem(file[11]);

    // Draw items 0-12, then text, graph and image (13-15, in the Others menu)
    String[] draw = language.main_Frame.menuItems1;
    for(int i=0;i<13;i++) m.drawItems[i] = new MenuItem(draw[i]);
    String[] others = language.main_Frame.menuItems3;
    m.drawItems[13] = new MenuItem(others[2]);//文字
    m.drawItems[14] = new MenuItem(others[3]);//グラフ
    m.drawItems[15] = new MenuItem(others[4]);//イメージ

    String[] fill = language.main_Frame.menuItems2;
    for(int i=0;i<m.fillItems.length;i++) m.fillItems[i] = new MenuItem(fill[i]);

    // Eraser and point submenus with their sizes
    m.eraser = new Menu(others[0]);
    m.ten = new Menu(others[1]);
    String[] eraserSizes = language.main_Frame.eraserSizes;
    String[] pointSizes = language.main_Frame.pointSizes;
    for(int i=0;i<5;i++){
      m.eraseItems[i] = new MenuItem(eraserSizes[i]);
      m.tenItems[i] = new MenuItem(pointSizes[i]);
    }

    // Settings menu and its texture submenu
    String[] settings = language.main_Frame.menuItems4;
    m.mi4_0 = new MenuItem(settings[0]);//スムージング
    m.mi4_1 = new MenuItem(settings[1]);//色
    m.mi4_2 = new MenuItem(settings[2]);//線の太さと線種
    m.nuritubushi = new Menu(settings[3]);//塗りつぶしのテクスチャ
    m.mi4_3 = new MenuItem(settings[4]);//座標系の間隔
    String[] textures = language.main_Frame.textures;
    for(int i=0;i<m.textureItems.length;i++) m.textureItems[i] = new MenuItem(textures[i]);

    // Popup: texture change ([0] no fill, [i] texture i-1) and the other popup items
    String[] popup = language.main_Frame.popupMenuItems;
    m.nuritubushiHenkoMenu = new Menu(popup[5]);
    m.textureHenko[0] = new MenuItem(language.main_Frame.noFill);
    for(int i=1;i<m.textureHenko.length;i++) m.textureHenko[i] = new MenuItem(textures[i-1]);
    for(int i=0;i<m.popItems.length;i++) m.popItems[i] = new MenuItem(popup[i]);

    // Edit menu
    String[] edit = language.main_Frame.menuItems5;
    for(int i=0;i<m.editItems.length;i++) m.editItems[i] = new MenuItem(edit[i]);
    m.editItems[5].setEnabled(false);// no individual editing yet

    // Linear Transform menu
    String[] trans = language.main_Frame.menuItems6;
    m.mi6_1 = new MenuItem(trans[0]);
    m.mi6_2 = new MenuItem(trans[1]);
    m.mi6_3 = new MenuItem(trans[2]);
    m.mi6_4 = new MenuItem(trans[3]);
    m.mi6_4.setEnabled(false);// windows start combined

    // Help menus of the main and the separate window
    String[] help = language.main_Frame.menuItems7;
    m.mi7_1 = new MenuItem(help[0]);
    m.mi7_2 = new MenuItem(help[1]);
    m.$mi7_1 = new MenuItem(help[0]);
    m.$mi7_2 = new MenuItem(help[1]);

    // Status labels: l1 top left (mode), l2 top right, la bottom left, lb bottom right
    String[] top = language.main_Frame.topLabels;
    String[] modes = language.main_Frame.drawModes;
    m.l1 = new Label(top[0]+" "+modes[0]+"="+modes[1]);
    m.l2 = new Label(top[2]);
    m.la = new Label(language.main_Frame.onePointMessages1[0]);
    m.lb = new Label(language.main_Frame.onePointMessages2[0]);

    // Slider panel
    String[] slider = language.main_Frame.sliderLabels;
    m.choiceLabel = new Label(slider[0]);
    m.matrixLabel = new Label(slider[1]);
    m.transform = new transformButton(slider[2]);
    m.matrixbutton = new matrixButton(m);
    // Index 0 is the transform mode, the others animation.
    m.modeChoice.removeAll();
    String[] choices = language.main_Frame.modeChoices;
    for(int i=0;i<choices.length;i++) m.modeChoice.add(choices[i]);

    // Messages of the frame
    String[] msg = language.main_Frame.messages;
    m.色の選択 = msg[0];
    m.ファイル名はご自由に付けてください_拡張子も無くてもかまいません = msg[1];
    m.ファイルを探しだしてクリックしてください = msg[2];
    m.現在印刷中です_しばらくお待ちください = msg[3];
    m.紙は縦長にセットしてください = msg[4];
    m.現在のファイルは消去されます = msg[5];
    m.よろしいですか = msg[6];
    m.はい = msg[7];
    m.いいえ = msg[8];
  }
}
