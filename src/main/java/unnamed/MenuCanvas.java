/*
 * Draws every menu, loading, help, score and country-picker screen of the game, and runs the menu
 * state machine that moves between them. All control goes through the shared static
 * ZombieAttack_N60.state. keyPressed and handleSelect set it from key input, and paint both draws
 * the matching screen and, for the loading and fade states, advances it frame by frame. Some
 * states load or release images inside paint and then switch display. These steps rely on the next
 * paint, so they must run in the order the state values chain them. The high-score table lives in
 * two parallel six-slot arrays. loadScores fills them from a delimited string, and the country
 * screen inserts a new entry into them.
 */
package unnamed;

import ui.ScreenSwitcher;

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Menu Canvas
public final class MenuCanvas extends FullCanvas {
	
	public ZombieAttack_N60 midlet;
	/**
	 * arrowImage is loaded only in the constructor and is never cleared by releaseImages.
	 * menuBackground, buttonImage and selectorImage come only from loadGameImages, so any state
	 * that draws a menu needs that call to have run first.
	 */
	public Image menuBackground,introImage,loadingImage,buttonImage,arrowImage,titleImage,selectorImage;
	/**
	 * Loading and fade counter. It steps by 5 per paint from 0 and resets on reaching 120, so it
	 * stays below the byte limit of 127 and doubles as the bar width in pixels.
	 */
	public byte progress;
	/**
	 * helpPage selects one of the three instruction pages (0 to 2). currentPage and pageCount
	 * belong to drawPagedText; handleSelect sets currentPage to 0, which drawPagedText clamps back
	 * to page 1.
	 */
	public int savedState,pageCount,currentPage,helpPage;
	/**
	 * continueAvailable makes state 20 go straight back to the game instead of drawing the
	 * difficulty list. submitMode records whether the score goes to scoreForm after the country
	 * pick. inputLocked blocks the arrow and select keys but not pound or star.
	 */
	public boolean continueAvailable,submitMode,inputLocked;
	
	//Scores
	public String[] playerNames=new String [] {"A","B","C","D","E","F"};
	/**
	 * Slots 0 to 4 are the top five, best first, with names in the same slots of playerNames. Slot
	 * 5 holds the newest entry before it is moved up into place, and the Top Score screen never
	 * draws it.
	 */
	public int []scores=new int [] {0,0,0,0,0,0};
	
	/**
	 * An item's index plus 20 is the state that handleSelect enters, so the order here must match
	 * the state cases in paint. Labels 0 and 2 are rewritten at run time, and handleSelect
	 * compares against that text, so the strings also act as state.
	 */
	public String [] mainMenuItems = new String [] {"Start Game","Instructions","Sound On","Top Score","Global Scorecard","About Acmesoft","Exit"};
	public String [] difficultyItems = new String [] {"Blood Bath","Carnage","Suicidal"};
	public String [] pauseMenuItems = new String [] {"Continue","New Game","Main Menu","Exit"};
	public String [] textLines;
	/**
	 * Each selection index is kept in 0..length-1 of its own list by wrap-around in keyPressed.
	 * pendingAction is set to 0 when returning to menus and to 2 before showing the game screen.
	 */
	public int mainMenuSelection, pauseMenuSelection, pendingAction, difficultySelection;
	
	//Country selection
	public String[] letters = new String[]{
		"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z"};
	/**
	 * One row per entry in letters, 26 in all, indexed by letterIndex. Every row ends with
	 * "other", so no row is empty and countrySelection 0 is always valid.
	 */
	public String[][] countriesByLetter = new String[][] {
		{"Algeria","Argentina","Armenia","Australia","Austria","Azerbaijan","other"},
		{"Bahrain","Bangladesh","Belgium","Bolivia","Bosnia","Botswana","Brazil","Brunei","Bulgaria","other"},
		{"Cambodia","Canada","Chile","China","Colombia","Croatia","Cuba","Cyprus","Czech Republic","other"},
		{"Denmark","other"},{"Ecuador","Egypt","Estonia","Ethiopia","other"},{"Finland","France","other"},
		{"Germany","Ghana","Greece","other"},{"Hong Kong","Hungary","other"},{"India","Indonesia","Iran","Ireland","Israel","Italy","other"},{"Jamaica","Japan","Jordan","other"},
		{"Kazakhstan","Kenya","Kuwait","other"},{"Latvia","Lebanon","Libya","Lithuania","other"},
		{"Macao","Macedonia","Malaysia","Mauritius","Mexico","Morocco","other"},{"Namibia","Nepal","Netherlands","New Zealand","Nigeria","Norway","other"},
		{"Oman","other"},{"Pakistan","Paraguay","Peru","Philippines","Poland","Portugal","other"},
		{"Qatar","other"},{"Romania","Russia","other"},{"Saudi Arabia","Serbia","Singapore","Slovakia","Slovenia","South Africa","Spain","Sri Lanka","Sweden","Switzerland","Syria","other"},
		{"Taiwan","Tanzania","Thailand","Turkey","other"},{"Uganda","Ukraine","United Arab Emirates","United Kingdom","United States","Uruguay","other"},
		{"Venezuela","Vietnam","other"},{"other"},{"other"},{"Yemen","other"},{"Zambia","Zimbabwe","other"}
	};
	/**
	 * letterIndex wraps within 0..25. countrySelection indexes the current row and is reset to 0
	 * whenever the letter changes.
	 */
	public int letterIndex, countrySelection;
	
	/**
	 * Loads only the images the startup, intro and warning screens need; menu images wait for
	 * loadGameImages. If one createImage fails, the images after it in the block are not loaded
	 * and stay null, and the stack trace is printed.
	 */
	public MenuCanvas(final ZombieAttack_N60 parent){
		this.midlet = parent;
		try{
			introImage = Image.createImage("/intro.png");
			loadingImage = Image.createImage("/loading.png");
			arrowImage = Image.createImage("/p.png");
			titleImage= Image.createImage("/mtitle.png");}
		catch (Exception e){
			e.printStackTrace();}
		}
	/**
	 * Drops every image except arrowImage and asks for garbage collection. This frees memory
	 * before loadGameImages reloads the menu set, so the two calls run as a pair.
	 */
	public final void releaseImages() {
		//Loaded images
		menuBackground= null;
		introImage = null;
		loadingImage = null;
		buttonImage = null;
		selectorImage = null;
		titleImage = null;
		System.gc();
		}
	/**
	 * Resets the game object, then loads the menu background, button, selector and title images. A
	 * failure skips the remaining loads in the block, leaving those fields as they were.
	 */
	private void loadGameImages() {
		midlet.game.reset();
		try {
			//Loaded images
			menuBackground= Image.createImage("/menu.png");
			buttonImage = Image.createImage("/btn1.png");
			selectorImage = Image.createImage("/btn0.png");
			titleImage= Image.createImage("/mtitle.png");}
			catch (Exception e){
				e.printStackTrace();}
	}
		
	/**
	 * Switches on the global state. Screens that only display draw and return; states 0, 15 to 19,
	 * 9999, 11112, 21111, 8888 and 88888 also change the state or load images, so their effect
	 * appears on the following paint.
	 */
	public final void paint(final Graphics g) {
		g.setFont(midlet.font);
		g.setColor(0, 0, 0);
		// Clears a fixed 250 by 250 area first; states that cover the whole screen refill it using
		// midlet.width and midlet.height.
		g.fillRect( 0, 0, 250, 250);
		switch (ZombieAttack_N60.state) {
		//Load application
		case 0:
					// State 0 is the startup loader: the loading image is centred on white, with a
					// 120 px bar frame at the bottom.
					g.setColor(255,255,255);g.fillRect(0, 0,midlet.width,midlet.height);
					g.drawImage(loadingImage,midlet.width/2,midlet.height/2,Graphics.HCENTER|Graphics.VCENTER);
					g.setColor(255, 255, 255);g.fillRect(midlet.width/2-60,midlet.height-20,120,10);
					// The red fill grows 5 px per paint, so the bar is full after 24 paints (24 x
					// 5 = 120).
					g.setColor(255,0, 0);progress+=5;
					g.fillRect(midlet.width/2-60,midlet.height-20,progress,10);
					g.setColor(0, 0, 0);g.drawRect(midlet.width/2-60,midlet.height-20,120,10);
					// Profile mode 0 goes straight to the intro (state 1), and mode 1 goes to the
					// 8888 fade first. Any other mode stays in state 0 with progress back at 0, so
					// the bar starts again.
					if(progress>=120){progress=0;
					switch (midlet.profile.mode) {
					case 0:
						ZombieAttack_N60.state = 1;
						break;						
					case 1:
						ZombieAttack_N60.state = 8888;
						break;
					default:
						break;
						}
						}
						break;
		//Intro
		case 1:
	        // The music start is attempted on every paint of the intro, and any exception is
	        // ignored.
	        try {
        midlet.music.start();}
    catch (final Exception e) {}
					g.drawImage(introImage,midlet.width/2,0,Graphics.HCENTER|Graphics.TOP);
						break;
		// Menu Screen
		case 2:
	// The first paint after the intro or warning frees those two images and returns with only the
	// black clear drawn; the menu appears from the next paint on.
	if(introImage!=null||loadingImage!=null) {
		introImage=null;
		loadingImage=null;
		System.gc();return;}
		// Leaving help for the main menu rewinds the help pages, so Instructions always opens on
		// page 0.
		if(helpPage!=0) {helpPage=0;}
		try {
	        midlet.music.stop();}
	    catch (final Exception e) {}	
					g.setColor(0,0,0);
					g.fillRect(0,0,midlet.width,midlet.height);
					g.drawImage(menuBackground,midlet.width/2,0,Graphics.HCENTER|Graphics.TOP);
					g.drawImage(titleImage, midlet.width/2,0, Graphics.HCENTER | Graphics.TOP);
						// Item i sits at y = 55 + 20i with its text 6 px lower. For example, item
						// 3 has its button at 115 and its text at 121. Only the text image differs
						// for the selected row.
						for (int i = 0; i < mainMenuItems.length; i++){
									if(i==mainMenuSelection) {g.drawImage(buttonImage,midlet.width/2,55+i*20,Graphics.HCENTER|Graphics.TOP);
									TextRenderer.draw(g, mainMenuItems[i], midlet.width/2, 55+i*20+6, 20,0, TextRenderer.selectedImage);}
									else{g.drawImage(buttonImage,midlet.width/2,55+i*20,Graphics.HCENTER|Graphics.TOP);
									TextRenderer.draw(g, mainMenuItems[i], midlet.width/2, 55+i*20+6, 20,0, TextRenderer.normalImage);}
						}
						// The selector runs in a second pass so it is drawn over all the buttons.
						// It is centred on the right edge of the selected button.
						for (int i = 0; i < mainMenuItems.length; i++) {
							if (i == mainMenuSelection){
							g.drawImage(selectorImage, midlet.width/2+buttonImage.getWidth()/2, 55+i*20+buttonImage.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);}			
						}	
						break;
		//Story
		case 3:
						g.setColor(0,0,0);
						g.fillRect(0,0,midlet.width,midlet.height);
						g.drawImage(menuBackground,midlet.width/2,0,Graphics.HCENTER|Graphics.TOP);
						g.drawImage(titleImage, midlet.width/2,0, Graphics.HCENTER | Graphics.TOP);
						textLines=new String[]{"Zombie Attack puts you","in the middle of the","action as you try to","escape the ever","advancing flesh eating","zombie horde. The more","you kill the more","they come. Beware of","the mutant zombies,","who throw fire at you."};
						// Ten lines at ten per page make a single page starting at y = 60.
						drawPagedText(g,textLines,60,10);
						g.drawImage( arrowImage, midlet.width/2, midlet.height-4,Graphics.HCENTER  | Graphics.BOTTOM);
	                break;
		// States 9 and 10 show whatever introImage currently holds, centred: gf.png after state
		// 17, or intro.png after state 18.
		case 9:
						g.setColor(0,0,0);
	                    g.fillRect(0,0,midlet.width,midlet.height);
	                    g.drawImage(introImage,midlet.width/2,midlet.height/2,Graphics.HCENTER|Graphics.VCENTER);
						break;
		case 10:
						g.setColor(0,0,0);
	                    g.fillRect(0,0,midlet.width,midlet.height);
	                    g.drawImage(introImage,midlet.width/2,midlet.height/2,Graphics.HCENTER|Graphics.VCENTER);
			break;
		case 13:
						g.setColor(0,0,0);
						g.fillRect(0,0,midlet.width,midlet.height);
						textLines=new String[]{"Submit your score","to compete with gamers","all round the globe.","(This feature will","depend on carrier","networks and handset","compatibility.)"};
						// Seven lines at seven per page fit one page. Star (Yes) starts submission
						// and pound (No) keeps the score locally; keyPressed handles both in state
						// 13.
						drawPagedText(g,textLines, 65,7);
						TextRenderer.draw(g,"No(#)", midlet.width-25,midlet.height-15,20);
						TextRenderer.draw(g,"Yes(*)", 35,midlet.height-15,20);
			break;
		case 15:
						// States 15 to 19 are one-shot transitions. Each paint draws the banner,
						// reloads the menu images, prepares the menu labels and moves to a display
						// state, then shows the menu screen so that state gets painted.
						drawLoading(g);
						loadGameImages();
						// Entered from the game with a run in progress: item 0 becomes "Continue"
						// and the pause menu (state 100) opens at its first entry.
						mainMenuItems[0] = "Continue";
						continueAvailable=true;
						pauseMenuSelection=0;
						ZombieAttack_N60.state=100;
						pendingAction = 0;
						ScreenSwitcher.show(midlet.display,midlet.menu);break;
		case 16:
						// Item 0 becomes "Play Again" and the score-submit prompt (state 13)
						// follows.
						drawLoading(g);
						loadGameImages();
						mainMenuItems[0] = "Play Again";
						ZombieAttack_N60.state=13;
						pendingAction = 0;
						ScreenSwitcher.show(midlet.display,midlet.menu);break;						
		case 17:
						// gf.png is loaded into introImage after loadGameImages, because state 9
						// draws it. Pressing 5 in state 9 then leads through 9999 to the
						// scorecard.
						loadGameImages();
						try
					    {
					       introImage= Image.createImage("/gf.png");
					    } catch (Exception e){e.printStackTrace();}
						drawLoading(g);
						mainMenuItems[0] = "Play Again";
						pendingAction = 0;
						ZombieAttack_N60.state=9;
						ScreenSwitcher.show(midlet.display,midlet.menu);break;
		case 18:
						drawLoading(g);
						loadGameImages();
						// State 10 draws introImage, which the menu released
						try {introImage = Image.createImage("/intro.png");} catch (Exception e){e.printStackTrace();}
						mainMenuItems[0] = "Play Again";
						pendingAction = 0;
						ZombieAttack_N60.state=10;
						ScreenSwitcher.show(midlet.display,midlet.menu);break;
		case 19:
						// Same path as state 16: "Play Again" as the first menu item, then the
						// submit prompt.
						drawLoading(g);
						loadGameImages();
						mainMenuItems[0] = "Play Again";
						pendingAction = 0;
						ZombieAttack_N60.state=13;
						ScreenSwitcher.show(midlet.display,midlet.menu);break;
		//Adjust game	
		case 20:
						// When a run can be continued, state 20 returns to the game without
						// drawing and without touching difficulty.
						if(continueAvailable==false) {
						g.setColor(0,0,0);
						g.fillRect(0,0,midlet.width,midlet.height);
						g.drawImage(menuBackground,midlet.width/2,0,Graphics.HCENTER|Graphics.TOP);
						g.drawImage(titleImage, midlet.width/2,0, Graphics.HCENTER | Graphics.TOP);
						for (int i = 0; i < difficultyItems.length; i++){
									if(i==difficultySelection) {g.drawImage(buttonImage,midlet.width/2,55+i*20,Graphics.HCENTER|Graphics.TOP);
									TextRenderer.draw(g, difficultyItems[i], midlet.width/2, 55+i*20+6, 20,0, TextRenderer.selectedImage);}
									else{g.drawImage(buttonImage,midlet.width/2,55+i*20,Graphics.HCENTER|Graphics.TOP);
									TextRenderer.draw(g, difficultyItems[i], midlet.width/2, 55+i*20+6, 20,0, TextRenderer.normalImage);}
						}
						for (int i = 0; i < difficultyItems.length; i++) {
							if (i == difficultySelection){
							g.drawImage(selectorImage, midlet.width/2+buttonImage.getWidth()/2, 55+i*20+buttonImage.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);}	

					}
						} else {
							pendingAction = 2;
							ScreenSwitcher.show(midlet.display, midlet.game);}
						break;
		// 21 is Instructions from the main menu, where up and down page through it and select
		// returns to the menu. 211 is reached after the story and advances with select until it
		// starts the game; it shows arrowImage instead of the page hints.
		case 21:
		case 211:
						//Instructions
						g.drawImage(menuBackground,midlet.width/2,0,Graphics.HCENTER|Graphics.TOP);
						g.drawImage(titleImage, midlet.width/2,0, Graphics.HCENTER | Graphics.TOP);
						// Each page's break sits inside its own if and else, so no page falls
						// through into the next one.
						switch (helpPage) {
						case 0:
							textLines=new String[]{"Key UP/DOWN/LEFT/RIGHT","to Move","Press Joystick/5","to Fire"};
							drawPagedText(g,textLines,80,10);
							if(ZombieAttack_N60.state==21){
							TextRenderer.draw(g,"Instructions", midlet.width/2, 60,20,0, TextRenderer.normalImage);
							TextRenderer.draw(g,"}", midlet.width-18,midlet.height-20,20);
							break;}
							else {g.drawImage(arrowImage, midlet.width/2, midlet.height-4,Graphics.HCENTER  | Graphics.BOTTOM);
							break;}
						case 1:
							TextRenderer.draw(g,"Ammunition Available", midlet.width/2, 60,20);
							// Anchor 20 is Graphics.TOP | Graphics.LEFT, so each icon's top-left
							// corner is at x = 15, with rows 25 px apart.
							g.drawImage(midlet.game.pistolIcon, 15, 75, 20);
							TextRenderer.draw(g, "Pistol",midlet.game.pistolIcon.getWidth()+25,87,0);
							g.drawImage(midlet.game.pistolIcon, 15, 100, 20);
							TextRenderer.draw(g, "Pistol (Rapid Fire)",midlet.game.pistolIcon.getWidth()+25,112,0);
							g.drawImage(midlet.game.akIcon, 15, 125, 20);
							TextRenderer.draw(g, "AK 47",midlet.game.akIcon.getWidth()+25,137,0);
							g.drawImage(midlet.game.shotgunIcon, 15, 150, 20);
							TextRenderer.draw(g, "Shotgun",midlet.game.shotgunIcon.getWidth()+25,162,0);
							g.drawImage(midlet.game.grenadeIcon, 15, 175, 20);
							TextRenderer.draw(g, "Grenade",midlet.game.grenadeIcon.getWidth()+25,187,0);
							if(ZombieAttack_N60.state==21){
							TextRenderer.draw(g,"{", midlet.width-18,midlet.height-25,20);
							TextRenderer.draw(g,"}",  midlet.width-18,midlet.height-20,20);
							break;}							
							else {g.drawImage( arrowImage, midlet.width/2, midlet.height-4,Graphics.HCENTER  | Graphics.BOTTOM);
							break;}
						case 2:
							TextRenderer.draw(g,"Scoring Points", midlet.width/2, 60,20);
							// Page 2 shows the per-kill values of an ordinary zombie and of a
							// bonus target, read from the game object, one row below the other.
							g.drawImage( midlet.game.zombieImages[0],15,90,Graphics.VCENTER | Graphics.LEFT);
							TextRenderer.draw(g,"}", 15+midlet.game.zombieImages[0].getHeight()/2-8,90+midlet.game.zombieImages[0].getHeight()-8,20);
							TextRenderer.draw(g,midlet.game.zombieScore+" points", midlet.game.zombieImages[0].getWidth()+25,90,0);
							g.drawImage(midlet.game.bonusIcon, 12, 90+midlet.game.zombieImages[0].getHeight()+15-1, 20);
							g.drawImage( midlet.game.zombieImages[0],15,90+midlet.game.zombieImages[0].getHeight()+15,Graphics.VCENTER | Graphics.LEFT);
							g.drawImage(midlet.game.bonusIconAlt, 12, 90+midlet.game.zombieImages[0].getHeight()+15, 20);
							TextRenderer.draw(g,midlet.game.bonusScore+" points", midlet.game.zombieImages[0].getWidth()+25,90+midlet.game.zombieImages[0].getHeight()+15,0);
							if(ZombieAttack_N60.state==21){
							TextRenderer.draw(g,"{", midlet.width-18,midlet.height-25,20);
							break;}
							else {g.drawImage( arrowImage, midlet.width/2, midlet.height-4,Graphics.HCENTER  | Graphics.BOTTOM);
							break;}
						}
	            break;
		// Display Scores
		case 23:
						// The table is drawn only while pendingAction is 0; otherwise this state
						// shows just the black clear.
						if(pendingAction == 0){
							g.setColor(0,0,0);
							g.fillRect(0,0,midlet.width,midlet.height);
							g.drawImage(menuBackground,midlet.width/2,0,Graphics.HCENTER|Graphics.TOP);
							g.drawImage(titleImage, midlet.width/2,0, Graphics.HCENTER | Graphics.TOP);
							TextRenderer.draw(g, "Top score", midlet.width/2, 60, 20,0, TextRenderer.normalImage);
							TextRenderer.draw(g, "Top 5", 10, 80,0);
							TextRenderer.draw(g, "Name", 55, 80,0);
							TextRenderer.draw(g, "Score", 125, 80,0);
							int y = 95; // Position of the first score
							// The loop stops at scores.length - 1, so only slots 0 to 4 are
							// listed. Rows start at y = 95 and step by 20, with a divider 3 px
							// above each row.
							for(int i = 0; i<scores.length-1; i++){
								g.setColor(255, 255, 255);
								g.drawLine(10, y-3, midlet.width-10, y-3);
								TextRenderer.draw(g, ""+(i+1),13,y+4,0);
								TextRenderer.draw(g, ""+playerNames[i], 55, y+4,0);
								TextRenderer.draw(g, ""+scores[i], 125, y+4,0);
								y += 20;
							}
						}
						break;
		case 24:
					// Six lines at six per page fit one page. Star (left, Continue) goes to state
					// 12 through handleSelect, and pound (right, Back) returns to the main menu.
					textLines=new String[]{"Retrieval of","Global Scorecard","will depend on","carrier networks","and handset","compatibility"};	
					g.setColor(0,0,0);
					g.fillRect(0,0,midlet.width,midlet.height);
					g.drawImage(menuBackground,midlet.width/2,0,Graphics.HCENTER|Graphics.TOP);
					g.drawImage(titleImage, midlet.width/2,0, Graphics.HCENTER | Graphics.TOP);	
					drawPagedText(g,textLines,85,6);
					TextRenderer.draw(g,"Global Scorecard", midlet.width/2, 60,20,0, TextRenderer.normalImage);
					TextRenderer.draw(g,"Back", midlet.width-25,midlet.height-15,20);
					TextRenderer.draw(g,"Continue", 35,midlet.height-15,20);
						break;
						//About screen
		case 25:
						// Nine lines at nine per page fit one page, starting at y = 80.
						textLines=new String[]{"Did you know that","Fugu is a fatal delicacy?","Now experience the same","heart pounding ","but yet deliciously","prepared menu of games","@ www.acmesoft.example.","What are you waiting for?","Get Hooked!"};	
						g.setColor(0, 0, 0);
						g.fillRect(0, 0, midlet.width, midlet.height);g.drawImage(menuBackground,midlet.width/2,0,Graphics.HCENTER|Graphics.TOP);
						g.drawImage(titleImage, midlet.width/2,0, Graphics.HCENTER | Graphics.TOP);	
						TextRenderer.draw(g,"About Acmesoft", midlet.width/2, 60,20,0, TextRenderer.normalImage);
						drawPagedText(g,textLines,80,9);
						break;
		// Saves the profile before destroyApp so the data is stored before the app shuts down.
		case 26:midlet.profile.save();midlet.destroyApp(false);ScreenSwitcher.exit(4); break;
		// Pause Menu
		case 100:
						// Pause menu: Continue, New Game, Main Menu and Exit, handled by
						// pauseMenuSelection in handleSelect.
						g.setColor(0,0,0);
						g.fillRect(0,0,midlet.width,midlet.height);
						g.drawImage(menuBackground,midlet.width/2,0,Graphics.HCENTER|Graphics.TOP);
						g.drawImage(titleImage, midlet.width/2,0, Graphics.HCENTER | Graphics.TOP);
						for (int i = 0; i < pauseMenuItems.length; i++) {
							if (i == pauseMenuSelection) {
							// Rows are spaced 31 px apart from height/4 + 14, with the text 6 px
							// below the button top, the same offset the main menu uses.
							g.drawImage(buttonImage,midlet.width/2,midlet.height/4-6+i*31+20,Graphics.HCENTER|Graphics.TOP);
							TextRenderer.draw(g, pauseMenuItems[i], midlet.width/2, midlet.height/4+i*31+20, 20,0, TextRenderer.selectedImage);
							} else {
							g.drawImage(buttonImage,midlet.width/2,midlet.height/4-6+i*31+20,Graphics.HCENTER|Graphics.TOP);
							TextRenderer.draw(g, pauseMenuItems[i], midlet.width/2, midlet.height/4+i*31+20, 20,0, TextRenderer.normalImage);
						}
						}
						for (int i = 0; i < pauseMenuItems.length; i++) {
							if (i == pauseMenuSelection){
							g.drawImage(selectorImage, midlet.width/2+buttonImage.getWidth()/2, midlet.height/4-6+i*31+20+buttonImage.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
						}
						}
						break;
		// Holding state while the game screen is being shown after Continue; only the banner is
		// drawn.
		case 999:
						drawLoading(g);
						break;
		// Reached by pressing 5 in state 9. It swaps the state-9 image set for the menu images
		// before the scorecard (state 910) is drawn.
		case 9999:
						drawLoading(g);
						releaseImages();
						loadGameImages(); 
						mainMenuItems[0] = "Play Again";
						pendingAction = 0;
						ZombieAttack_N60.state=910;
						ScreenSwitcher.show(midlet.display,midlet.menu);break;
		case 910:
						g.setColor(0,0,0);
	                    g.fillRect(0,0,midlet.width,midlet.height);
	                    g.drawImage(menuBackground,midlet.width/2,0,Graphics.HCENTER|Graphics.TOP);
						g.drawImage(titleImage, midlet.width/2,0, Graphics.HCENTER | Graphics.TOP);
						TextRenderer.draw(g,"Scorecard", midlet.width/2, 70, 20);
	                    g.drawImage(midlet.game.zombieImages[0],15,90,Graphics.VCENTER | Graphics.LEFT);
						// Each row shows kills x points each : product. For example, 12 kills at
						// 10 points read "12 x 10 : 120".
						TextRenderer.draw(g,midlet.game.zombieKills+" x "+midlet.game.zombieScore+" : "+midlet.game.zombieScore*midlet.game.zombieKills, midlet.game.zombieImages[0].getWidth()+25,90,0);
	                    g.drawImage(midlet.game.bonusIcon, 12, 90+midlet.game.zombieImages[0].getHeight()+15-1, 20);
	                    g.drawImage(midlet.game.zombieImages[0],15,90+midlet.game.zombieImages[0].getHeight()+15,Graphics.VCENTER | Graphics.LEFT);
	                    g.drawImage(midlet.game.bonusIconAlt, 12, 90+midlet.game.zombieImages[0].getHeight()+15, 20);
	                    TextRenderer.draw(g,"}", 15+midlet.game.zombieImages[0].getHeight()/2-8-3,90+midlet.game.zombieImages[0].getHeight()-8,20);
						TextRenderer.draw(g,midlet.game.bonusKills+" x "+midlet.game.bonusScore+" : "+midlet.game.bonusScore*midlet.game.bonusKills, midlet.game.zombieImages[0].getWidth()+25,90+midlet.game.zombieImages[0].getHeight()+15,0);
						TextRenderer.draw(g,"Total Score: "+midlet.game.totalScore, midlet.width/2, 90+midlet.game.zombieImages[0].getHeight()*2+15, 20);
	                    g.drawImage( arrowImage, midlet.width/2, midlet.height-4,Graphics.HCENTER  | Graphics.BOTTOM);
					break;
		// Country picker, reached when the state is set to 99999. Left and right change the
		// letter, up and down change the country, and select stores the pick and the score.
		case 99999:
						g.setColor(0,0,0);
						// This clear uses a fixed 240 by 320 area, not the midlet dimensions.
						g.fillRect(0,0,240,320);
						TextRenderer.draw(g, "select your country", midlet.width/2, 10, 20,0, TextRenderer.selectedImage);
						TextRenderer.draw(g,"{", 10,30,20,0, TextRenderer.selectedImage);
						TextRenderer.draw(g,"}", midlet.width-9,30,20,0, TextRenderer.selectedImage);
						// Only 15 letter slots, 10 px apart from x = 18, fit on the strip. Up to
						// letterIndex 14, letters a to o are shown and the highlight moves.
						for (int i = 0; i < 15; i++) {
							if (letterIndex < 15) {
							if (i == letterIndex){
							TextRenderer.draw(g, letters[i], 18+i*10, 30, 20,0, TextRenderer.selectedImage);
							} else {
							TextRenderer.draw(g, letters[i], 18+i*10, 30, 20,0, TextRenderer.normalImage);
							}
							} else {
								// Past 14, the strip scrolls so the chosen letter stays in slot
								// 14. For letterIndex 20, slot i shows letters[i + 6], and slot 14
								// shows the letter at index 20.
								if (i == 14) {
								TextRenderer.draw(g, letters[i + (letterIndex - 14)], 18+i*10, 30, 20,0, TextRenderer.selectedImage);
								} else {
								TextRenderer.draw(g, letters[i + (letterIndex - 14)], 18+i*10, 30, 20,0, TextRenderer.normalImage);
								}
							}
					    }
						// Countries of the current letter are listed 10 px apart from y = 50, with
						// countrySelection highlighted.
						for (int i = 0; i < countriesByLetter[letterIndex].length; i++) {
							if (i == countrySelection){
							TextRenderer.draw(g, countriesByLetter[letterIndex][i], midlet.width/2, 50+i*10, 20,0, TextRenderer.selectedImage);
							} else {
							TextRenderer.draw(g, countriesByLetter[letterIndex][i], midlet.width/2, 50+i*10, 20,0, TextRenderer.normalImage);
							}						
					    }
						g.drawImage(arrowImage, midlet.width/2, midlet.height-4,Graphics.HCENTER| Graphics.BOTTOM);						
							break;
		// Warning screen drawn under the pg.png image that state 21111 loaded into loadingImage.
		case 1111:
							textLines=new String[]{"WARNING: The shock","and horror of this","game is unusually","intense. It is not","a game for the","faint-hearted."};	
	                        g.setColor(0, 0, 0);
	                        g.fillRect(0, 0,midlet.width,midlet.height);
	                        g.drawImage(loadingImage,midlet.width/2,10,Graphics.HCENTER|Graphics.TOP);
	                        drawPagedText(g,textLines,120,10);
	                        break;
		// Selecting on the warning screen frees the startup images and loads the menu set before
		// the main menu (state 2) is drawn.
		case 11112:
						releaseImages();
						loadGameImages();
						ZombieAttack_N60.state=2;
	                    break;
		// Swaps loadingImage to pg.png, running gc between the two images, then moves to the
		// warning screen. This frame shows only the black clear.
		case 21111:
						loadingImage=null;
						System.gc();
						try
					    {
					       loadingImage= Image.createImage("/pg.png");
					    } catch (Exception e){e.printStackTrace();}
	                      ZombieAttack_N60.state=1111;
	                    break;
		// Fade shown when profile mode is 1. It uses the same 24-paint counter as the loader, then
		// counts a launch and moves to the intro.
		case 8888:
						g.setColor(255,255,255);g.fillRect(0, 0,midlet.width,midlet.height);
						g.drawImage(midlet.profile.fadeImage,midlet.width/2,midlet.height/2,Graphics.HCENTER|Graphics.VCENTER);
						progress+=5;
						if(progress>=120){progress=0;ZombieAttack_N60.state=1;midlet.profile.launches++;}
						break;
		// Same fade before a new game in mode 1, ending at the difficulty menu (state 20) instead
		// of the intro.
		case 88888:
						g.setColor(255,255,255);g.fillRect(0, 0,midlet.width,midlet.height);
						g.drawImage(midlet.profile.fadeImage,midlet.width/2,midlet.height/2,Graphics.HCENTER|Graphics.VCENTER);
						progress+=5;
						if(progress>=120){progress=0;ZombieAttack_N60.state=20;midlet.profile.launches++;}
						break;
		}
	}
		
	/**
	 * Queues a repaint. The timed states advance only when paint actually runs.
	 */
	public final void requestRepaint() {
		repaint();
		}
	/**
	 * Negative codes are the device's direction, select and soft keys, and each is paired with its
	 * number-key equivalent. Some cases fall through on purpose, so one press can do two things.
	 */
	public final void keyPressed(final int keyCode) {
		switch (keyCode) {
			case -1:
			// No break here: up first turns the help page back in state 21, then also runs the
			// KEY_NUM2 list navigation below.
			if(ZombieAttack_N60.state==21 && helpPage>0){helpPage--;}
			case KEY_NUM2:
				if(!inputLocked) {
				if(ZombieAttack_N60.state==2){
					// Moving up from 0 wraps to the last item: 0 + (7 - 1) = 6 for the main menu.
					// Each list uses its own length, and the country list uses the length of the
					// current letter's row.
					mainMenuSelection = mainMenuSelection <= 0 ? mainMenuSelection + (mainMenuItems.length - 1) : mainMenuSelection - 1;}
				else if (ZombieAttack_N60.state==20){
					difficultySelection = difficultySelection <= 0 ? difficultySelection + (difficultyItems.length - 1) : difficultySelection - 1;}
				else if (ZombieAttack_N60.state==100){
					pauseMenuSelection = pauseMenuSelection <= 0 ? pauseMenuSelection + (pauseMenuItems.length - 1) : pauseMenuSelection - 1;}
				else if (ZombieAttack_N60.state==99999){
					countrySelection = countrySelection <= 0 ? countrySelection + (countriesByLetter[letterIndex].length - 1) : countrySelection - 1;}
				}
				break;
			case -2:
				// Down turns the help page forward in state 21, capped at 2, then falls through
				// into the KEY_NUM8 navigation.
				switch (ZombieAttack_N60.state) {
				case 21:
					if(helpPage<2) {helpPage++;}
					break;
				}
			case KEY_NUM8:
				if(!inputLocked) {
				if(ZombieAttack_N60.state==2){
					// Moving down from the last index wraps to 0.
					mainMenuSelection = mainMenuSelection >= mainMenuItems.length - 1 ? 0 : mainMenuSelection + 1;}
				else if (ZombieAttack_N60.state==20){
					difficultySelection = difficultySelection >= difficultyItems.length - 1 ? 0 : difficultySelection + 1;}
				else if (ZombieAttack_N60.state==100){
					pauseMenuSelection = pauseMenuSelection >= pauseMenuItems.length - 1 ? 0 : pauseMenuSelection + 1;}
				else if (ZombieAttack_N60.state==99999){
					countrySelection = countrySelection >= countriesByLetter[letterIndex].length - 1 ? 0 : countrySelection + 1;}
				}
				break;
			case -3:
			case KEY_NUM4:	
				if(!inputLocked) {
				if (ZombieAttack_N60.state==99999){
					// Left from 'a' wraps to 'z' (0 + 25), and right from 'z' wraps back to 0.
					letterIndex = letterIndex <= 0 ? letterIndex + (25) : letterIndex - 1;
				}
				// countrySelection is cleared on every unlocked left or right press, in any state,
				// so a shorter row never gets an out-of-range index.
				countrySelection = 0;
				}
				break;
			case -4:
			case KEY_NUM6:	
				if(!inputLocked) {
				if (ZombieAttack_N60.state==99999){
					letterIndex = letterIndex >= 25 ? 0 : letterIndex + 1;
				}
				countrySelection = 0;
				}
				break;
			case -5:
			case KEY_NUM5:
				if (!inputLocked){
				// Select works in all states except 7, 9, 10, 11 and 13. State 10 ignores it, and
				// state 9 moves to 9999.
				if (ZombieAttack_N60.state != 10 && ZombieAttack_N60.state != 7 && ZombieAttack_N60.state != 13 && ZombieAttack_N60.state != 11 && ZombieAttack_N60.state!=9) {handleSelect();
				} else if(ZombieAttack_N60.state==10){				
				} else if(ZombieAttack_N60.state==9){
				ZombieAttack_N60.state = 9999;ScreenSwitcher.show(midlet.display, midlet.menu);}
				}
				break;
			// Pound is the "No" or "Back" key: it leaves the Global Scorecard notice, or declines
			// online submission in state 13.
			case -7:
			case KEY_POUND:
				if (ZombieAttack_N60.state==24) {
					ZombieAttack_N60.state = 2;
					break;
				} else if (ZombieAttack_N60.state == 13){
					submitMode = false;
					// The new total goes into slot 5. It skips name entry only when it is strictly
					// below all five kept scores, so matching the fifth score still leads to name
					// entry.
					scores[5] = midlet.game.totalScore;
					if(midlet.game.totalScore < scores[0] && midlet.game.totalScore < scores[1] && midlet.game.totalScore < scores[2] && midlet.game.totalScore < scores[3] && midlet.game.totalScore < scores[4]) {
					ZombieAttack_N60.state = 2;
					ScreenSwitcher.show(midlet.display, midlet.menu);
					} else {
					ScreenSwitcher.show(midlet.display, midlet.nameEntry);
					}
				}break;
			// Star is the "Yes" or "Continue" key: it turns on submission in states 11 and 13. In
			// any state other than 7, 10, 11 and 13 it also acts as select.
			case -6:
			case KEY_STAR:
				if(ZombieAttack_N60.state==11){
					submitMode = true;
					ScreenSwitcher.show(midlet.display, midlet.scoreForm);
				} else if (ZombieAttack_N60.state == 13){ 
					submitMode = true;
					ScreenSwitcher.show(midlet.display, midlet.nameEntry);
				}
					if (ZombieAttack_N60.state != 10&&ZombieAttack_N60.state != 7&&ZombieAttack_N60.state != 13&&ZombieAttack_N60.state != 11) {
						handleSelect();
					}
					break;
			}
		}
	/**
	 * Applies a select press according to the current state, usually by setting the next state and
	 * showing a screen. After any branch, paging and the difficulty highlight are reset, so the
	 * next text screen starts on page 1 and the difficulty list on its first item.
	 */
	private void handleSelect() {
		// Top Score, Instructions (21) and About are read-only screens, so select just returns to
		// the main menu.
		if (ZombieAttack_N60.state == 23 || ZombieAttack_N60.state == 21 || ZombieAttack_N60.state==25) {
			ZombieAttack_N60.state = 2;
			} else if(ZombieAttack_N60.state == 1) {
			// From the intro, state 21111 loads the warning image before the warning screen
			// appears.
			ZombieAttack_N60.state = 21111;
			}else if(ZombieAttack_N60.state == 1111) {
			ZombieAttack_N60.state = 11112;}
			else if (ZombieAttack_N60.state == 2) {
			// Sound toggles between the labels: "Sound On" becomes "Sound Off" with soundMode 1,
			// and the reverse sets soundMode 0.
			if (mainMenuSelection==2){
				if (mainMenuItems[2].equals("Sound On")){
					mainMenuItems[2]="Sound Off";
					midlet.soundMode = 1;
				}
				else if (mainMenuItems[2].equals("Sound Off")){
					mainMenuItems[2]="Sound On";
					midlet.soundMode = 0;
				}
			} else if (mainMenuItems[0].equals("Play Again") && mainMenuSelection == 0) {
					continueAvailable=false;
					if(midlet.profile.mode==1){ZombieAttack_N60.state =88888;} else {ZombieAttack_N60.state = 20;}
			} else {
					// Selection n gives state 20 + n. For example, 3 gives 23 (Top Score), 4 gives
					// 24 (Global Scorecard), 5 gives 25 (About) and 6 gives 26, which saves and
					// exits on the next paint.
					ZombieAttack_N60.state = 20+mainMenuSelection;
					// With "Continue" as item 0, the state-20 result is replaced: the game is
					// loaded and shown at once, with state 999 drawing the banner meanwhile.
					if (mainMenuItems[0].equals("Continue") && mainMenuSelection == 0) {
					ZombieAttack_N60.state = 999;
					midlet.game.load();
					pendingAction = 2;
					ScreenSwitcher.show(midlet.display,midlet.game);
					}
				}
			} else if (ZombieAttack_N60.state == 100) {
			// Continue resumes the game, and New Game uses the same path as "Play Again". Exit
			// sets state 26, whose next paint saves and quits.
			switch (pauseMenuSelection) {
			case 0:					//Continue
				ZombieAttack_N60.state = 999;
				pendingAction = 2;
				ScreenSwitcher.show(midlet.display, midlet.game);
	      		break;
			case 1:					//New Game
				continueAvailable=false;
				if(midlet.profile.mode==1){ZombieAttack_N60.state =88888;} else {ZombieAttack_N60.state = 20;}
				ScreenSwitcher.show(midlet.display, midlet.menu);
				break;
			case 2:					//Main Menu
				ZombieAttack_N60.state = 2;
				ScreenSwitcher.show(midlet.display, midlet.menu);
				break;
			case 3:					//Exit
				ZombieAttack_N60.state = 26;
	      		break;
			} 
		} else if (ZombieAttack_N60.state == 20) {
			// Indices 0 to 2 map to game difficulty 1 to 3 and to the matching setup method. The
			// wave is then reset and the story (state 3) is shown.
			switch (difficultySelection) {
			case 0:					//Easy
				midlet.game.difficulty = 1;
                midlet.game.easy();
				break;
			case 1:					//Medium
				midlet.game.difficulty = 2;
				midlet.game.medium();
				break;
			case 2:					//Hard
				midlet.game.difficulty = 3;
				midlet.game.hard();
			} midlet.game.wave = 0;ZombieAttack_N60.state = 3;
			ScreenSwitcher.show(midlet.display,midlet.menu);
		} else if (ZombieAttack_N60.state == 24) {
			// Continue on the Global Scorecard notice activates scorecardScreen and shows it, with
			// state 12.
			ZombieAttack_N60.state = 12;
			midlet.scorecardScreen.active = 1;
			ScreenSwitcher.show(midlet.display, midlet.scorecardScreen);
		} else if (ZombieAttack_N60.state==3) {
			// After the story, the help pages play from page 0 in state 211 before the game
			// starts.
			helpPage=0;
			ZombieAttack_N60.state = 211;
			ScreenSwitcher.show(midlet.display,midlet.menu);
		} else if (ZombieAttack_N60.state == 211) {
			// In state 211, select moves through help pages 0 to 2; the press after page 2 rewinds
			// the pages and shows the game.
			if(helpPage<2) {helpPage++;} else {helpPage=0;pendingAction = 2;
			ScreenSwitcher.show(midlet.display, midlet.game);}
		} else if (ZombieAttack_N60.state == 212) {
				// State 212 only starts the game.
				pendingAction = 2;
			ScreenSwitcher.show(midlet.display, midlet.game);		
		} else if (ZombieAttack_N60.state==910) {
			// After the scorecard, the submit prompt (state 13) follows.
			ZombieAttack_N60.state = 13;
			ScreenSwitcher.show(midlet.display,midlet.menu);
		} else if (ZombieAttack_N60.state == 99999) {
			// Stores the chosen country and puts the new score and name into slot 5 of
			// midlet.menu's tables before that slot is moved up.
			midlet.nameEntry.country=countriesByLetter[letterIndex][countrySelection];
			midlet.menu.scores[5] = midlet.game.totalScore;
			midlet.menu.playerNames[5] = midlet.nameEntry.playerName;
			// Slot 5 moves up past every score it reaches, so the top five stay best first
			for (int i = 4; i >= 0 && scores[i+1] >= scores[i]; i--) {
				int score = scores[i]; scores[i] = scores[i+1]; scores[i+1] = score;
				String name = playerNames[i]; playerNames[i] = playerNames[i+1]; playerNames[i+1] = name;}
			midlet.nameEntry.clear();
			// With submitMode on, the score and name go to scoreForm (state 11); otherwise the
			// main menu returns.
			if (submitMode){
				ZombieAttack_N60.state = 11;
				midlet.scoreForm.submit(midlet.game.totalScore,midlet.nameEntry.playerName);
				ScreenSwitcher.show(midlet.display, midlet.scoreForm);
			} else {
				ZombieAttack_N60.state = 2;
				ScreenSwitcher.show(midlet.display, midlet.menu);
			}
			}currentPage=0;difficultySelection = 0;
	}
	// Draws the loading banner
	private void drawLoading(Graphics g){
		g.setColor(255, 255, 255);
        // Draws a white strip along the bottom 20 px with centred text. Anchor 17 is Graphics.TOP
        // | Graphics.HCENTER.
        g.fillRect(0, midlet.height-20, midlet.width, 20);
        g.setColor(0,0,0);
        g.drawString("LOADING...", midlet.width/2, midlet.height-18, 17);
	}
	/**
	 * Draws one page of line, linesPerPage lines at 13 px spacing from y = start. The page count
	 * is ceil(length / linesPerPage); for example, 7 lines at 5 per page give 2 pages. At least
	 * one line must be passed, since an empty array leaves currentPage at 0 and the first index
	 * negative.
	 */
	private void drawPagedText(Graphics g, String [] line, int start, int linesPerPage) {
		// Calculate the page count
		pageCount = line.length%linesPerPage==0 ? line.length/linesPerPage : line.length/linesPerPage+1;
		// Loop through current page
		if(currentPage < 1) currentPage = 1;
		// currentPage is clamped into 1..pageCount, so a reset to 0 shows page 1 and a stale
		// larger value shows the last page.
		if(currentPage > pageCount) currentPage = pageCount;
		// Page p covers indices (p - 1) * linesPerPage up to p * linesPerPage - 1. For example,
		// page 2 of 7 lines at 5 per page starts at index 5, drawn at y = start.
		for (int i=currentPage*linesPerPage-linesPerPage ; i<currentPage*linesPerPage ; i++){
			// The y offset counts from the page's first line, so every page starts at y = start.
			TextRenderer.draw(g, line[i], midlet.width/2, start + (i-(currentPage*linesPerPage-linesPerPage))*13, 20);
			// Stop once the last line has been drawn
			if(i==line.length-1){i=100;}}
			// A single page draws no hints. The first of several pages draws only '}', the last
			// draws only '{', and middle pages draw both.
			if(currentPage==1&&pageCount!=1) {
            TextRenderer.draw(g,"}", midlet.width-18,midlet.height-20,20);}
            else if (currentPage==pageCount&&pageCount!=1) {
            TextRenderer.draw(g,"{", midlet.width-18,midlet.height-25,20);
            } else if (pageCount>1){
            TextRenderer.draw(g,"{", midlet.width-18,midlet.height-25,20);
            TextRenderer.draw(g,"}", midlet.width-18,midlet.height-20,20);
            }
	}
	// A procedure for loading scores
	public final void loadScores(final String string) {
			// Parses the format
			// name0@score0/name1*score1~name2^score2(name3)score3!name4#score4%name5&score5,
			// optionally followed by $lastPlayer. For example,
			// "A@500/B*400~C^300(D)200!E#100%F&50$A" fills slots 0 to 5 and sets lastPlayer to
			// "A". Each field is found at the first occurrence of its delimiter. A parse error is
			// only printed, leaving the slots set before it filled and the rest unchanged.
			try {
				playerNames[0] = string.substring(0, string.indexOf('@'));
				scores[0] = Integer.parseInt(string.substring(string.indexOf('@')+1, string.indexOf('/')));
				playerNames[1] = string.substring(string.indexOf('/')+1, string.indexOf('*'));
				scores[1] = Integer.parseInt(string.substring(string.indexOf('*')+1, string.indexOf('~')));
				playerNames[2] = string.substring(string.indexOf('~')+1, string.indexOf('^'));
				scores[2] = Integer.parseInt(string.substring(string.indexOf('^')+1, string.indexOf('(')));
				playerNames[3] = string.substring(string.indexOf('(')+1, string.indexOf(')'));
				scores[3] = Integer.parseInt(string.substring(string.indexOf(')')+1, string.indexOf('!')));
				playerNames[4] = string.substring(string.indexOf('!')+1, string.indexOf('#'));
				scores[4] = Integer.parseInt(string.substring(string.indexOf('#')+1, string.indexOf('%')));
				playerNames[5] = string.substring(string.indexOf('%')+1, string.indexOf('&'));
				// With '$' present, score 5 ends there and the rest is taken as lastPlayer;
				// otherwise score 5 runs to the end of the string.
				if (string.indexOf("$") != -1) {
				scores[5] = Integer.parseInt(string.substring(string.indexOf('&')+1, string.indexOf('$')));
				midlet.lastPlayer = string.substring(string.indexOf('$')+1, string.length());
				} else {
					scores[5] = Integer.parseInt(string.substring(string.indexOf('&')+1, string.length()));}
				
		} catch (Exception ex) {
				ex.printStackTrace(); 
			}
	}
}
