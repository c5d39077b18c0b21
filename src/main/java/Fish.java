/**
 * Checks a fixed five-house grid of nationality, color, cigar, pet and drink against fifteen clue
 * conditions, then prints who owns the fish and each house's row. main builds the grid and
 * checkAndPrint copies it into a State before running every conditionN on that copy. Most
 * conditions delegate to inOneHouse (both values in the same house) or inNextHouse (values in
 * adjacent houses, in either order), using index to find each value's column. Conditions 4, 7 and
 * 9 test fixed cells or one ordered pair directly. A failed check throws a message-less Exception.
 */
class Fish {
    /**
     * The grid is nofHouses rows by nofProperties columns, and these two constants also bound
     * every loop below.
     */
    public static final int nofHouses = 5;
    public static final int nofProperties = 5;

    /**
     * Column positions within a house row; index returns one of these for each known value.
     */
    public static final int NATIONALITY = 0;
    public static final int COLORS = 1;
    public static final int CIGAR = 2;
    public static final int PET = 3;
    public static final int DRINK = 4;
    
    /**
     * Row i of houses is the house printed as number i+1.
     */
    static class State {
	String[][] houses = new String[nofHouses][nofProperties];
	
	/**
	 * Copies String references into a fresh array, so later writes to houses leave the caller's
	 * rows untouched.
	 */
	State(String[][] data) {
	    for (int i = 0; i < nofHouses; i++) {
		for (int j = 0; j < nofProperties; j++) {
		    houses[i][j] = data[i][j];
		}
	    }
	}
    }

    public static void main(String[] args)
	throws Exception
    {
	// Rows are houses in order and columns follow NATIONALITY..DRINK; e.g. Norwegian in row 0
	// satisfies condition9 and Milk in row 2 satisfies condition7.
	String[][] data = {
	    {"Norwegian", "Yellow", "Dunhill",    "Cat",    "Water"}, 
	    {"Dane",      "Blue",   "Blend",      "Horse",  "Tea"  },
	    {"Brit",      "Red",    "PallMall",   "Bird",   "Milk" },
	    {"German",    "Green",  "Prince",     "Fish",   "Coffee"},
	    {"Swede",     "White",  "BlueMaster", "Dog",    "Beer" }
	};

	checkAndPrint(data);
    }

    public static void checkAndPrint(String[][] data)
	throws Exception
    {
	// State checks its own copy, so the caller's array is never changed. The data must be at
	// least 5 by 5; extra rows or columns are ignored.
	// Each check throws on its first failure, so nothing prints unless all fifteen pass. The call
	// order only decides which failure is reported.
	State state = new State(data);
        condition9(state);
        condition13(state);
        condition4(state);
        condition7(state);
        condition1(state);
        condition2(state);
        condition3(state);
        condition5(state);
        condition6(state);
        condition8(state);
        condition14(state);
        condition12(state);
        condition10(state);
        condition11(state);
        condition15(state);

	// No condition requires a Fish, so iFish can still throw here before anything prints.
	int iFish = iFish(state);
	System.out.println("the owner of a fish = " 
			   + owner(state, iFish));
	System.out.println("");
	// Numbers houses from 1, e.g. "house 1: Norwegian Yellow Dunhill Cat Water " with a trailing
	// space.
	for (int i = 0; i < nofHouses; i++) {
	    String line = "house "+(i+1)+": ";	
	    for (int j = 0; j < nofProperties; j++) {
		line = line + state.houses[i][j] + " ";
	    }
	    System.out.println(line);
	}
    }

    /**
     * iHouse must be 0 to 4, as iFish returns.
     */
    public static String owner(State state, int iHouse)
    {
        return state.houses[iHouse][NATIONALITY];
    }

    /**
     * Returns the first row whose pet is Fish, or throws if none has one.
     */
    public static int iFish(State state)
	throws Exception
    {
      for (int i = 0; i < nofHouses; i++) {
	// == compares references, so a cell matches only if it holds the same String object as this
	// literal, as the grid's literals do.
	if (state.houses[i][PET] == "Fish") {
          state.houses[i][PET] = "Fish";
          return i;
	}
      }
      throw new Exception();
    }

    public static void condition1(State state)
	throws Exception
    {
	inOneHouse(state, "Brit", "Red");
    }

    public static void condition2(State state)
	throws Exception
    {
	inOneHouse(state, "Swede", "Dog");
    }

    public static void condition3(State state)
	throws Exception
    {
	inOneHouse(state, "Dane", "Tea");
    }

    public static void condition4(State state)
	throws Exception
    {
        // Stops one short so i+1 stays in range; Green must be directly left of White, e.g. rows 3
        // and 4, not the reverse.
        for (int i = 0; i < nofHouses-1; i++) {
   	    if (state.houses[i][COLORS] == "Green" &&
	        state.houses[i+1][COLORS] == "White") {
               state.houses[i][COLORS] = "Green";
               state.houses[i+1][COLORS] = "White";
               return;
	    }
        }
	throw new Exception();
    }

    public static void condition5(State state)
	throws Exception
    {
	inOneHouse(state, "Green", "Coffee");
    }

    public static void condition6(State state)
	throws Exception
    {
	inOneHouse(state, "PallMall", "Bird");
    }

    public static void condition7(State state)
	throws Exception
    {
	// Row 2 is the middle of the five houses.
	if (state.houses[2][DRINK] == "Milk") {
          state.houses[2][DRINK] = "Milk";
          return;
        }
        throw new Exception();
    }

    public static void condition8(State state)
	throws Exception
    {
	inOneHouse(state, "Yellow", "Dunhill");
    }

    public static void condition9(State state)
	throws Exception
    {
	// Row 0 is the first house.
	if (state.houses[0][NATIONALITY] == "Norwegian") {
          state.houses[0][NATIONALITY] = "Norwegian";
          return;
        }
        throw new Exception();
    }

    public static void condition10(State state)
	throws Exception
    {
	inNextHouse(state, "Blend", "Cat");
    }

    public static void condition11(State state)
	throws Exception
    {
	inNextHouse(state, "Dunhill", "Horse");
    }

    public static void condition12(State state)
	throws Exception
    {
	inOneHouse(state, "BlueMaster", "Beer");
    }

    public static void condition13(State state)
	throws Exception
    {
	inNextHouse(state, "Norwegian", "Blue");
    }

    public static void condition14(State state)
	throws Exception
    {
	inOneHouse(state, "German", "Prince");
    }

    public static void condition15(State state)
	throws Exception
    {
	inNextHouse(state, "Blend", "Water");
    }

    /**
     * Looks each value up in its own column; throws if no single house has both, or if index does
     * not know either value.
     */
    public static void inOneHouse(State state, String x, String y)
	throws Exception
    {
        for (int i = 0; i < nofHouses; i++) {
   	    if (state.houses[i][index(x)] == x 
	        && state.houses[i][index(y)] == y) {
               state.houses[i][index(x)] = x;
               state.houses[i][index(y)] = y;
               return;
            }
        }
	throw new Exception();
    }

    /**
     * Tries each adjacent pair in both orders; condition13 passes at i=0 here, with Norwegian in
     * row 0 and Blue in row 1.
     */
    public static void inNextHouse(State state, String x, String y)
	throws Exception
    {
        for (int i = 0; i < nofHouses-1; i++) {
   	    if (state.houses[i][index(x)] == x 
	        && state.houses[i+1][index(y)] == y) {
               state.houses[i][index(x)] = x;
               state.houses[i+1][index(y)] = y;
               return;
            }
   	    // Reverse order: condition15 passes at i=0 here, with Blend in row 1 and Water in row 0.
   	    if (state.houses[i+1][index(x)] == x 
	        && state.houses[i][index(y)] == y) {
               state.houses[i+1][index(x)] = x;
               state.houses[i][index(y)] = y;
               return;
            }
        }
	throw new Exception();
    }

    /**
     * Maps each of the 25 grid values to its column. Any other string throws, including equal text
     * held in a different String object.
     */
    public static int index(String s)
	throws Exception
    {
      if (s=="Norwegian" || s=="Dane" || s=="Brit" || s=="German" || s=="Swede"){
	  return NATIONALITY;
      } else if (s=="Yellow" || s=="Blue" || s=="Red" || s=="Green" || s=="White"){
	  return COLORS;
      } else if (s=="Dunhill" || s=="Blend" || s=="PallMall" 
		 || s=="Prince" || s=="BlueMaster") {
          return CIGAR;
      } else if (s=="Cat" || s=="Horse" || s=="Bird" || s=="Fish" || s=="Dog") {
          return PET;
      } else if (s=="Water" || s=="Tea" || s=="Milk" || s=="Coffee" || s=="Beer") {
          return DRINK;
      } else {
	throw new Exception();
      }
    }
}
